package com.sellatix.meditation.utils.constants;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Values shared between screens. Public static fields with setters, because callers use both the
 * field and the setter form.
 */
public class StringConstants {

    /** Title of the sleep group, which the detail screens show in their night colours. */
    public static String sleep = "Sleep";

    /** Message of the last forgot-password response. */
    public static String MESSAGE = "";

    /** "myplaylist" while the playlist screen is opened from the library. */
    public static String check = "";

    public static Integer clickedID;
    public static boolean fromTopic;
    public static boolean videoLocked;
    public static boolean videoAvailable;
    public static String metaData;

    /** Playback position and player of the background audio service. */
    public static long position;
    public static ExoPlayer expolayerInstance;

    public static void setClickedID(Integer clickedID) {
        StringConstants.clickedID = clickedID;
    }

    public static void setFromTopic(boolean fromTopic) {
        StringConstants.fromTopic = fromTopic;
    }

    public static void setVideoLocked(boolean videoLocked) {
        StringConstants.videoLocked = videoLocked;
    }

    public static void setVideoAvailable(boolean videoAvailable) {
        StringConstants.videoAvailable = videoAvailable;
    }

    public static void setMetaData(String metaData) {
        StringConstants.metaData = metaData;
    }
}
