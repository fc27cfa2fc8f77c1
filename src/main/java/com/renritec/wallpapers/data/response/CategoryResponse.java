package com.renritec.wallpapers.data.response;

import com.renritec.wallpapers.data.models.Category;

import java.util.ArrayList;
import java.util.List;

/** One page of categories; nextPageUrl is null on the last page. */
public class CategoryResponse {
    private List<Category> data = new ArrayList<>();
    private String nextPageUrl;

    public List<Category> getData() { return data; }
    public void setData(List<Category> data) { this.data = data; }
    public String getNextPageUrl() { return nextPageUrl; }
    public void setNextPageUrl(String nextPageUrl) { this.nextPageUrl = nextPageUrl; }
}
