/*
 * Holds one pushed app record, parsed from a JSON object and passed between Android components as
 * a Parcelable. The JSON constructor keeps the whole source object as a string in content. DBPush
 * stores that string and later re-parses it to rebuild the bean. time and status are never read
 * from JSON; callers set them. The Parcel constructor and writeToParcel must use the same fields
 * in the same order and types, so a new field has to go at the same position in both.
 */
package com.fennonex.plugin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AppBean implements Parcelable {

    public static final String TYPE_LINK = "linked";
    public static final String NOTICE_TEXT = "notice_text";
    public static final String NOTICE_SMALL = "notice_small";
    public static final String NOTICE_LARGE = "notice_large";
    public static final String INSIDE_GAME = "inside_game";

    /**
     * Values kept in the push table's status column: DBPush selects STATUS_SHOW rows for display
     * and moves STATUS_SHOW_END rows back to STATUS_SHOW.
     */
    public static final int STATUS_SHOW = 0;
    public static final int STATUS_SHOW_END = 1;
    public static final int STATUS_INSTALL = 2;

    public String pushId;
    public String pushTitle;
    public String pushContent;
    public String pushTicket;
    public String cover;
    public String pushPosition;

    //package
    public String packageName;
    public String packageId;
    public String packageTitle;
    public int versionId;
    public String icon;

    //second cover
    public String secondCover;

    public String downloadUrl;
    public long downloadSize;

    /**
     * Full JSON text of the source object and the only payload the push table stores, so a bean
     * rebuilt from it has time and status at 0.
     */
    public String content;
    public String resourceTitle;
    public String resourceType;

    /**
     * Set by CrackGameBean and stored as the push table's sort key.
     */
    public long time;
    public int status;

    /**
     * A missing key gives an empty string for text fields and 0 for versionId and downloadSize,
     * because optString, optInt and optLong fall back to those defaults.
     */
    public AppBean (JSONObject json) {
        content = json.toString();
        pushId = json.optString("pushId");
        pushTitle = json.optString("pushTitle");
        pushContent = json.optString("pushContent");
        cover = json.optString("cover");
        pushPosition = json.optString("pushPosition");
        packageName = json.optString("packageName");
        packageId = json.optString("packageId");
        packageTitle = json.optString("packageTitle");
        pushTicket = json.optString("pushTicket");
        versionId = json.optInt("versionId");
        icon = json.optString("icon");
        downloadSize = json.optLong("downloadSize");
        downloadUrl = json.optString("downloadUrl");
        secondCover = json.optString("secondCover");
        resourceTitle = json.optString("resourceTitle");
        resourceType = json.optString("resourceType");
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any mismatch shifts every later
     * value or misreads an int as a string.
     */
    protected AppBean(Parcel in) {
        pushId = in.readString();
        pushTitle = in.readString();
        pushContent = in.readString();
        pushTicket = in.readString();
        cover = in.readString();
        pushPosition = in.readString();
        packageName = in.readString();
        packageId = in.readString();
        packageTitle = in.readString();
        versionId = in.readInt();
        icon = in.readString();
        secondCover = in.readString();
        downloadSize = in.readLong();
        downloadUrl = in.readString();
        content = in.readString();
        resourceTitle = in.readString();
        resourceType = in.readString();

        time = in.readLong();
        status = in.readInt();
    }

    public static final Creator<AppBean> CREATOR = new Creator<AppBean>() {
        @Override
        public AppBean createFromParcel(Parcel in) {
            return new AppBean(in);
        }

        @Override
        public AppBean[] newArray(int size) {
            return new AppBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the parcel layout the Parcel constructor reads back, with time and status
     * written last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushId);
        dest.writeString(pushTitle);
        dest.writeString(pushContent);
        dest.writeString(pushTicket);
        dest.writeString(cover);
        dest.writeString(pushPosition);
        dest.writeString(packageName);
        dest.writeString(packageId);
        dest.writeString(packageTitle);
        dest.writeInt(versionId);
        dest.writeString(icon);
        dest.writeString(secondCover);
        dest.writeLong(downloadSize);
        dest.writeString(downloadUrl);
        dest.writeString(content);
        dest.writeString(resourceTitle);
        dest.writeString(resourceType);

        dest.writeLong(time);
        dest.writeInt(status);
    }
}
