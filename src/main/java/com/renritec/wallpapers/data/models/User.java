package com.renritec.wallpapers.data.models;

import com.google.gson.Gson;

/**
 * The signed-in user as the server and the `user` preference hold it. A default User is signed
 * out: userId "0" and no photo.
 */
public class User {
    private int id;
    private String userId = "0";
    private String name = "";
    private String email = "";
    private String photoUrl = "";
    private boolean isUpgraded;

    public static User convertJsonToUser(String json) {
        return new Gson().fromJson(json, User.class);
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhotoUrl() { return photoUrl; }
    public void setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; }
    public boolean isUpgraded() { return isUpgraded; }
    public void setUpgraded(boolean upgraded) { isUpgraded = upgraded; }
}
