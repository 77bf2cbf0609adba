/*
 * Holds the fields of one item (two identifiers, a version number, two nested Parcelable values, a
 * download location, a checksum, an image path and three text fields) and lets Android flatten it
 * into a Parcel and rebuild it. writeToParcel and the Parcel constructor walk the same eleven
 * fields in the same order, because a Parcel stores only values, not field names. CREATOR is the
 * static field the framework looks up to recreate instances.
 */
package com.zalrezo.elfin.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MQScript  implements Parcelable{

    private String name;
    private String title;
    private int versionCode;
    private String summary;
    private String content;
    private String extra;
    private BestResolution bestResolution;
    private String downloadUrl;
    private FileVersion fileVersion;
    private String checksum;
    private String imagePath;

   
    
    public String getName() {
        return name;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setBestResolution(BestResolution bestResolution) {
        this.bestResolution = bestResolution;
    }

    public void setFileVersion(FileVersion fileVersion) {
        this.fileVersion = fileVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BestResolution getBestResolution() {
        return bestResolution;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
    
  

    public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	/**
	 * Returns 0 because none of the written fields is a file descriptor, the only content flag
	 * Parcelable defines.
	 */
	@Override
    public int describeContents() {
        
        return 0;
    }

    /**
     * This order is a contract with MQScript(Parcel): a write inserted before checksum without the
     * matching read would make the reader put that value into checksum and shift every later
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeInt(this.versionCode);
        // writeParcelable records the object's class name before its data, and writes a null
        // marker when the field is null.
        dest.writeParcelable(this.bestResolution, flags);
        dest.writeString(this.downloadUrl);
        dest.writeParcelable(this.fileVersion, flags);
        dest.writeString(this.checksum);
        dest.writeString(this.imagePath);
        dest.writeString(this.summary);
        dest.writeString(this.content);
        dest.writeString(this.extra);
    }

    public String getContent() {
        return content;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getExtra() {
        return extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public static final Parcelable.Creator CREATOR =new MQScriptCreator();    

	MQScript(Parcel in) {
    	this.name = in.readString(); 
        this.title = in.readString();
        this.versionCode = in.readInt();
        // The class loader of BestResolution lets the framework resolve the class name stored by
        // writeParcelable.
        this.bestResolution = in.readParcelable(BestResolution.class.getClassLoader());
        this.downloadUrl = in.readString();
        this.fileVersion = in.readParcelable(FileVersion.class.getClassLoader());
        this.checksum = in.readString();
        this.imagePath = in.readString();
        this.summary= in.readString();
        this.content = in.readString();
        this.extra = in.readString();
    }

    public MQScript() {
        super();
    }

   
}
