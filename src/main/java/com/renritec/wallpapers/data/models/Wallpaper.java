package com.renritec.wallpapers.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One wallpaper as the server sends it. The resolution reads "W×H"; id 0 marks a demo placeholder.
 */
public class Wallpaper implements Parcelable {
    private int id;
    private String title;
    private String number;
    private String categoryName;
    private int categoryId;
    private String resolution;
    private long size;
    private int likes;
    private int downloads;
    private int views;
    private String image;
    private String thumbnail;
    private String background;
    private List<String> colors = new ArrayList<>();
    private String tags;
    private boolean isPremium;

    public Wallpaper() {
    }

    protected Wallpaper(Parcel in) {
        id = in.readInt();
        title = in.readString();
        number = in.readString();
        categoryName = in.readString();
        categoryId = in.readInt();
        resolution = in.readString();
        size = in.readLong();
        likes = in.readInt();
        downloads = in.readInt();
        views = in.readInt();
        image = in.readString();
        thumbnail = in.readString();
        background = in.readString();
        colors = in.createStringArrayList();
        tags = in.readString();
        isPremium = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(number);
        dest.writeString(categoryName);
        dest.writeInt(categoryId);
        dest.writeString(resolution);
        dest.writeLong(size);
        dest.writeInt(likes);
        dest.writeInt(downloads);
        dest.writeInt(views);
        dest.writeString(image);
        dest.writeString(thumbnail);
        dest.writeString(background);
        dest.writeStringList(colors);
        dest.writeString(tags);
        dest.writeByte((byte) (isPremium ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            return new Wallpaper(in);
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };

    /** A byte count as "512 B", "1.5 KB", "2.3 MB". */
    public static String formatSize(long size) {
        if (size < 1024) return size + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /** A count as "999", "1.2K", "3.4M". */
    public static String formatCount(int count) {
        if (count < 1000) return String.valueOf(count);
        if (count < 1_000_000) return String.format(Locale.US, "%.1fK", count / 1000.0);
        return String.format(Locale.US, "%.1fM", count / 1_000_000.0);
    }

    /** Placeholders (id 0) shown until the real list arrives. */
    public static List<Wallpaper> getDemoWallpapers() {
        List<Wallpaper> demos = new ArrayList<>();
        for (int i = 0; i < 6; i++) demos.add(new Wallpaper());
        return demos;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public int getCategoryId() { return categoryId; }
    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
    public String getResolution() { return resolution; }
    public void setResolution(String resolution) { this.resolution = resolution; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public int getLikes() { return likes; }
    public void setLikes(int likes) { this.likes = likes; }
    public int getDownloads() { return downloads; }
    public void setDownloads(int downloads) { this.downloads = downloads; }
    public int getViews() { return views; }
    public void setViews(int views) { this.views = views; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
    public List<String> getColors() { return colors; }
    public void setColors(List<String> colors) { this.colors = colors; }
    public String getTags() { return tags; }
    public void setTags(String tags) { this.tags = tags; }
    public boolean isPremium() { return isPremium; }
    public void setPremium(boolean premium) { isPremium = premium; }
}
