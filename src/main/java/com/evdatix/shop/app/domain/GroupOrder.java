/*
 * An empty Serializable type with no fields or methods, so its instances carry no data.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

public class GroupOrder implements Serializable {
}
