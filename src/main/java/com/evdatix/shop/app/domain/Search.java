package com.evdatix.shop.app.domain;

import java.io.Serializable;

/**
 * 搜索查询实体类
 *
 * @ClassName: Search
 * @Package com.evdatix.shop.app.domain
 */
public class Search implements Serializable {
}
