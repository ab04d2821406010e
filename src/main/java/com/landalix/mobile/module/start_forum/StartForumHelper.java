/*
 * Static helpers for the forum-post editors. Pictures take two forms: picker results come back as
 * local file paths, while pictures read back from the server are shown as
 * Constants.IMAGE_LOAD_HEADER followed by their server path. send tells the two apart by that
 * prefix, uploads only the local files, and then post merges both kinds into the comma-separated
 * imgList. Each request runs asynchronously, and results reach the caller only through the
 * Callback, PostCallback or PlaceCallback interfaces.
 */
package com.landalix.mobile.module.start_forum;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.SPStaticUtils;

import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.ItemOperaApiParameter;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.response.AddPlaceResponse;
import com.landalix.mobile.net.response.UpLoadFilesResponse;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sendtion.xrichtext.RichTextEditor;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the editors of start_forum share: the first-open guides, picking pictures, reading a
 * RichTextEditor and sending a post (its new pictures up through /api/files/uploads first).
 */
public final class StartForumHelper {

    /**
     * The picker result is tagged with this request code, and picked ignores any result that does
     * not carry it, so callers can pass every onActivityResult through unchanged.
     */
    public static final int REQUEST_PICTURES = 188;

    /**
     * The cap counts the pictures already in the editor plus the new picks, both in pickPictures'
     * check and in the limit given to the picker.
     */
    public static final int MAX_PICTURES = 9;

    /** Told whether the post was taken (the server's message is shown either way). */
    public interface Callback {
        /**
         * sent is true only when the post request returned code "1"; a failed upload, a refused
         * upload or a failed post all report false.
         */
        void onSent(boolean sent);
    }

    private StartForumHelper() {
    }

    /** Shows the guide once: until it has set its flag in common_setting. */
    public static void showGuideOnce(Activity activity, String flag, Class<? extends Activity> guide) {
        // The flag defaults to false, so the guide opens on every call until true is stored under
        // that key, and this method never stores it.
        if (!SharedPreferencesManager.getBoolean("common_setting", flag, false)) {
            activity.startActivity(new Intent(activity, guide));
        }
    }

    /** Opens the picker for as many pictures as are still free of the nine. */
    public static void pickPictures(Activity activity, int pictureCount) {
        // With 9 pictures already in the editor the picker is not opened; with 3 it allows 6 more.
        if (pictureCount >= MAX_PICTURES) {
            CommonToast.getInstance(activity.getString(R.string.string_start_forum_max_pictures, MAX_PICTURES)).show();
            return;
        }
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_PICTURES - pictureCount)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(REQUEST_PICTURES);
    }

    /** The picked files, or none when the result is not the picker's. */
    public static List<String> picked(int requestCode, int resultCode, Intent data) {
        List<String> paths = new ArrayList<>();
        // A cancelled pick or another request code gives an empty list, never null.
        if (requestCode == REQUEST_PICTURES && resultCode == Activity.RESULT_OK) {
            // Each returned path is a local file with no server prefix, so send will upload it.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                paths.add(media.getPath());
            }
        }
        return paths;
    }

    /** The editor's text blocks, one a line. */
    public static String text(RichTextEditor editor) {
        List<String> lines = new ArrayList<>();
        for (RichTextEditor.EditData data : editor.buildEditData()) {
            // Blank blocks are dropped and the rest are trimmed, so the blocks "  hi ", "" and
            // "there" become "hi\nthere".
            if (data.inputStr != null && !data.inputStr.trim().isEmpty()) {
                lines.add(data.inputStr.trim());
            }
        }
        return TextUtils.join("\n", lines);
    }

    /**
     * Collects each image block's path in editor order. These are the pictures send expects, with
     * local files and prefixed server paths mixed together.
     */
    public static List<String> images(RichTextEditor editor) {
        List<String> images = new ArrayList<>();
        for (RichTextEditor.EditData data : editor.buildEditData()) {
            if (data.imagePath != null) {
                images.add(data.imagePath);
            }
        }
        return images;
    }

    /** Puts a text and pictures (uploaded ones by their server path) into an emptied editor. */
    public static void showInEditor(RichTextEditor editor, String text, String imgs) {
        // Clearing first means a repeated call replaces the shown post instead of adding to it.
        editor.clearAllLayout();
        editor.addEditTextAtIndex(0, text);
        // An empty or null imgs gives no pictures. Otherwise a value such as "a.jpg,b.jpg" is
        // split on commas and each path is shown with the load prefix, which later lets send skip
        // uploading it again.
        for (String img : TextUtils.isEmpty(imgs) ? new String[0] : imgs.split(",")) {
            editor.insertImage(Constants.IMAGE_LOAD_HEADER + img, 0);
        }
    }

    /** Told of a post of the writer's, read back to be edited. */
    public interface PostCallback {
        void onPost(JSONObject post);
    }

    /** Reads a post back from /api/posting/getPostDetail; a refusal is shown as a toast. */
    public static void readBack(String postUuid, final PostCallback callback) {
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/posting/getPostDetail");
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(new ItemOperaApiParameter(postUuid).getRequestBody());
        request.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    // The callback gets the reply's data object. A reply with no data object only
                    // shows its msg, and a body that is not JSON is only logged, so the callback
                    // is not called in either case.
                    JSONObject reply = new JSONObject(s);
                    JSONObject post = reply.optJSONObject("data");
                    if (post == null) {
                        CommonToast.getInstance(reply.optString("msg")).show();
                    } else {
                        callback.onPost(post);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /** Told of the place the writer named, once the server has it. */
    public interface PlaceCallback {
        void onPlace(String placeId, String placeName);
    }

    /** Asks the place's name (the current one filled in) and adds it through /api/place/addPlace. */
    public static void askPlace(Activity activity, String current, final PlaceCallback callback) {
        final EditText input = new EditText(activity);
        input.setId(R.id.m_start_forum_place_input);
        input.setText(current);
        // Only OK passes the trimmed text on; cancel closes the dialog with no request and no
        // callback.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.string_start_forum_place)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> addPlace(input.getText().toString().trim(), callback))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static void addPlace(final String name, final PlaceCallback callback) {
        // A blank name (blank after the trim in askPlace) shows the place title as a prompt and
        // sends nothing.
        if (name.isEmpty()) {
            CommonToast.getInstance(App.mContext.getString(R.string.string_start_forum_place)).show();
            return;
        }
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/place/addPlace");
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap map = new ApiParamMap();
                map.put("placeName", new ApiParamMap.ParamData(name));
                // The city comes from the city_name value in SPStaticUtils' default store and is
                // sent empty when that value is absent.
                map.put("cityName", new ApiParamMap.ParamData(SPStaticUtils.getString("city_name", "")));
                return map;
            }
        }.getRequestBody());
        request.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                AddPlaceResponse place = new AddPlaceResponse(s);
                // The callback gets the server's new placeId together with the name as typed; any
                // other code shows the server's message and leaves the callback uncalled.
                if (Utils.isStringEquals(place.mCode, "1")) {
                    callback.onPlace(place.placeId, name);
                } else {
                    CommonToast.getInstance(place.mMsg).show();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * Uploads the pictures that are files here (those shown from the server keep their path), then
     * sends the post with all of them in their order.
     */
    public static void send(final StartForumPostParameter parameter, final List<String> pictures, final Callback callback) {
        MultipartBody body = new MultipartBody();
        boolean any = false;
        for (String picture : pictures) {
            // Pictures without the load prefix are local files. Each becomes a "files" part in
            // editor order, which is the order in which post later pairs them with the returned
            // urls.
            if (!picture.startsWith(Constants.IMAGE_LOAD_HEADER)) {
                body.addPart(new FilePart("files", new File(picture), "image/jpeg"));
                any = true;
            }
        }
        // When there are only server pictures, or none at all, the upload is skipped and post gets
        // an empty upload list.
        if (!any) {
            post(parameter, pictures, new String[0], callback);
            return;
        }
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/files/uploads");
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(body);
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                UpLoadFilesResponse upload = new UpLoadFilesResponse(s);
                if (Utils.isStringEquals(upload.mCode, "1")) {
                    // post pairs these urls one by one with the local pictures, in the order the
                    // parts were added.
                    post(parameter, pictures, upload.fileList.url, callback);
                } else {
                    CommonToast.getInstance(upload.mMsg).show();
                    callback.onSent(false);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                callback.onSent(false);
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    private static void post(StartForumPostParameter parameter, List<String> pictures, String[] uploaded,
                             final Callback callback) {
        // Rebuilds the list in the editor's order: server pictures lose their prefix, and each
        // local picture takes the next uploaded url. With [prefix+"a.jpg", "/sd/1.jpg",
        // prefix+"b.jpg"] and uploaded ["u1"], imgList becomes "a.jpg,u1,b.jpg".
        List<String> paths = new ArrayList<>();
        int next = 0;
        for (String picture : pictures) {
            if (picture.startsWith(Constants.IMAGE_LOAD_HEADER)) {
                paths.add(picture.substring(Constants.IMAGE_LOAD_HEADER.length()));
            } else if (next < uploaded.length) {
                paths.add(uploaded[next++]);
            }
        }
        // With no pictures the key is still sent, as an empty string.
        parameter.put("imgList", TextUtils.join(",", paths));
        StringRequest request = new StringRequest(ApiContant.URL_HEAD
                + (parameter.isEdit() ? "/api/posting/editPostInfo" : "/api/posting/addPostInfo"));
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(parameter.getRequestBody());
        request.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData reply = new ResponseData(s);
                CommonToast.getInstance(reply.mMsg).show();
                callback.onSent(Utils.isStringEquals(reply.mCode, "1"));
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                callback.onSent(false);
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }
}
