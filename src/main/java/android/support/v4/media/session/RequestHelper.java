package android.support.v4.media.session;

import com.renritec.wallpapers.data.models.User;
import com.renritec.wallpapers.data.models.Wallpaper;
import com.renritec.wallpapers.data.response.WallpaperResponse;

import api.ResponseCallback;
import app.handlers.CallbackAdapter;
import networking.Networking;
import networking.RequestListener;

/** The app's request helper: the API calls whose URL the screens leave to it. */
public final class RequestHelper {
    static final String BASE_URL = "https://api.wallpapers.example/api/";

    /**
     * A page of wallpapers, tagged for cancelling. categoryId -1 means every category, sort is
     * created_at, random or views, type mobile or desktop, isPremium null gives both kinds. The
     * cache flag is the caller's own (its callback keeps the page); the request is the same.
     */
    public static void getWallpapers(String tag, int categoryId, String sort, String type, Boolean isPremium, boolean cache,
                         ResponseCallback callback) {
        Networking.Builder request = Networking.get(BASE_URL + "wallpapers");
        if (categoryId != -1) request.addParam("category", String.valueOf(categoryId));
        request.addParam("sort", sort);
        request.addParam("type", type);
        if (isPremium != null) request.addParam("isPremium", isPremium.toString());
        request.setTag(tag);
        request.build().execute(WallpaperResponse.class, new CallbackAdapter(callback, 9));
    }

    /** Adds one to the wallpaper's counter field ("views" or "downloads") on the server. */
    public static void incrementCounter(String field, Wallpaper wallpaper) {
        Networking.Builder request = Networking.post(BASE_URL + "wallpapers/count");
        request.addParam("wallpaper_id", String.valueOf(wallpaper.getId()));
        request.addParam("field", field);
        request.build().execute(null);
    }

    /** Wallpapers sharing a tag with the given comma-separated tags, tagged "STAG". */
    public static void getRelated(String userId, String tags, RequestListener listener) {
        Networking.Builder request = Networking.get(BASE_URL + "related");
        request.addParam("user_id", userId);
        request.addParam("tags", tags == null ? "" : tags);
        request.setTag("STAG");
        request.build().execute(WallpaperResponse.class, listener);
    }

    /** Stores the user on the server (e.g. its upgrade); the callback gets the stored User. */
    public static void updateUser(User user, ResponseCallback callback) {
        Networking.Builder request = Networking.post(BASE_URL + "user/update");
        request.addParam("id", String.valueOf(user.getId()));
        request.addParam("userId", user.getUserId());
        request.addParam("name", user.getName());
        request.addParam("email", user.getEmail());
        request.addParam("photoUrl", user.getPhotoUrl());
        request.addParam("isUpgraded", String.valueOf(user.isUpgraded()));
        request.build().execute(User.class, new CallbackAdapter(callback, 9));
    }

    /** The mediation layer's cached settings of a manager (JSON under key), or null. */
    public static com.velvovik.internal.impl.ManagedSettings getCachedSettings(android.content.Context context, String key) {
        return com.velvovik.internal.impl.ManagedSettings.parse(
                context.getSharedPreferences("managed_settings", 0).getString(key, null));
    }

    /** The manager's settings shipped in the app's assets as key.json, or null. */
    public static com.velvovik.internal.impl.ManagedSettings getAssetSettings(android.content.Context context, String key) {
        try (java.io.InputStream in = context.getAssets().open(key + ".json")) {
            return com.velvovik.internal.impl.ManagedSettings.parse(
                    new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
