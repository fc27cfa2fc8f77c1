package com.renritec.wallpapers.data.response;

import com.google.gson.Gson;
import com.renritec.wallpapers.data.models.Wallpaper;

import java.util.ArrayList;
import java.util.List;

/** One page of wallpapers; nextPageUrl is null on the last page. */
public class WallpaperResponse {
    private List<Wallpaper> data = new ArrayList<>();
    private String nextPageUrl;

    public static WallpaperResponse convertJsonToWallpaperResponse(String json) {
        return new Gson().fromJson(json, WallpaperResponse.class);
    }

    public List<Wallpaper> getData() { return data; }
    public void setData(List<Wallpaper> data) { this.data = data; }
    public String getNextPageUrl() { return nextPageUrl; }
    public void setNextPageUrl(String nextPageUrl) { this.nextPageUrl = nextPageUrl; }
}
