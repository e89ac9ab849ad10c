/*
 * Pairs a Brand list with a ProductType list; both start null and are stored and returned by
 * reference.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

/**
 * 商品分类列表容器表
 */
public class ProductTypeContainer {
	private List<Brand> Brand;
	private List<ProductType> Type;

	public List<Brand> getBrand() {
		return Brand;
	}

	public void setBrand(List<Brand> brand) {
		Brand = brand;
	}

	public List<ProductType> getType() {
		return Type;
	}

	public void setType(List<ProductType> type) {
		Type = type;
	}

}
