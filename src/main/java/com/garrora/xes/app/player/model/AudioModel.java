package com.garrora.xes.app.player.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio of a play list: where it plays from, its title and id, and the player's state for it. A Parcelable: the
 * notification's screen (NotifyActivity) reads it from its Intent.
 */
public class AudioModel implements Parcelable {
    public String url;
    public String title;
    public String audioId;
    /** The address of the audio's lyrics (LRC) file; empty when it has none. */
    public String originUrl;
    /** length in ms, as the player reports it */
    public long duration;
    /** playback position in ms */
    public long currentPosition;
    public boolean isPlaying;
    /** the last of the list in shuffle play */
    public boolean isLastOne;

    public AudioModel() {
    }

    public AudioModel(String url, String title, boolean isPlaying) {
        this.url = url;
        this.title = title;
        this.isPlaying = isPlaying;
    }

    protected AudioModel(Parcel in) {
        url = in.readString();
        title = in.readString();
        audioId = in.readString();
        originUrl = in.readString();
        duration = in.readLong();
        currentPosition = in.readLong();
        isPlaying = in.readByte() != 0;
        isLastOne = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(audioId);
        dest.writeString(originUrl);
        dest.writeLong(duration);
        dest.writeLong(currentPosition);
        dest.writeByte((byte) (isPlaying ? 1 : 0));
        dest.writeByte((byte) (isLastOne ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AudioModel> CREATOR = new Creator<AudioModel>() {
        @Override
        public AudioModel createFromParcel(Parcel in) {
            return new AudioModel(in);
        }

        @Override
        public AudioModel[] newArray(int size) {
            return new AudioModel[size];
        }
    };
}
