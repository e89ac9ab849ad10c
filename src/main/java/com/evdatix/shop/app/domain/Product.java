/*
 * Empty Serializable type with no fields or methods of its own.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

public class Product implements Serializable {
}
