package com.renritec.wallpapers.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A collection of wallpapers; isPurchased depends on the user the server was asked for.
 */
public class Category implements Parcelable {
    private int id;
    private String name;
    private int count;
    private String thumbnail;
    private boolean isPremium;
    private boolean isPurchased;
    private List<Wallpaper> wallpapers = new ArrayList<>();

    public Category() {
    }

    protected Category(Parcel in) {
        id = in.readInt();
        name = in.readString();
        count = in.readInt();
        thumbnail = in.readString();
        isPremium = in.readByte() != 0;
        isPurchased = in.readByte() != 0;
        wallpapers = in.createTypedArrayList(Wallpaper.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeString(thumbnail);
        dest.writeByte((byte) (isPremium ? 1 : 0));
        dest.writeByte((byte) (isPurchased ? 1 : 0));
        dest.writeTypedList(wallpapers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public boolean isPremium() { return isPremium; }
    public void setPremium(boolean premium) { isPremium = premium; }
    public boolean isPurchased() { return isPurchased; }
    public void setPurchased(boolean purchased) { isPurchased = purchased; }
    public List<Wallpaper> getWallpapers() { return wallpapers; }
    public void setWallpapers(List<Wallpaper> wallpapers) { this.wallpapers = wallpapers; }
}
