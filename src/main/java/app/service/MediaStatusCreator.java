/*
 * Rebuilds a MediaStatus, the largest layout here, with 21 fields under ids 2 through 22.
 * validateObjectHeader yields the end position of this object. Each pass reads one header and
 * dispatches on its low 16 bits, and skipUnknownField passes over ids without a case. After the
 * loop, ensureAtEnd checks that the position landed exactly on that end. Five fields are nested
 * objects or lists decoded through their own CREATOR, and the constructor takes every value in
 * field-id order.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakStatus;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.VideoInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaStatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The end returned here bounds the loop, so reading stops at this object's last field. Any
        // data that follows in the parcel is left untouched.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        MediaInfo mediaInfo = null;
        long[] longArray = null;
        String str = null;
        ArrayList arrayList = null;
        AdBreakStatus adBreakStatus = null;
        VideoInfo videoInfo = null;
        MediaLiveSeekableRange mediaLiveSeekableRange = null;
        MediaQueueData mediaQueueData = null;
        // Defaults used for absent ids: 0.0 for doubles, 0 for ints and longs, false for booleans,
        // and null for references.
        double d = 0.0d;
        double d2 = 0.0d;
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        boolean flag = false;
        boolean flag2 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the id; the full header still goes to each
            // reader so it can find the field's size.
            switch ((char) readInt) {
                case 2:
                    mediaInfo = SafeParcelReader.createParcelable(parcel, readInt, MediaInfo.CREATOR);
                    break;
                case 3:
                    // Ids 3, 8 and 9 are all longs, in j, j2 and j3, and become the second,
                    // seventh and eighth constructor arguments. A mixed-up case compiles but swaps
                    // values.
                    j = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    // Six int ids (4, 6, 7, 13, 14, 16) fill i through i6 in that order, and the
                    // constructor consumes them in the same order.
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    // Ids 5 and 10 are both doubles, d and d2, so their order matters just as for
                    // the longs.
                    d = SafeParcelReader.readDouble(parcel, readInt);
                    break;
                case 6:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 7:
                    i3 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 8:
                    j2 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 9:
                    j3 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 10:
                    d2 = SafeParcelReader.readDouble(parcel, readInt);
                    break;
                case 11:
                    flag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 12:
                    longArray = SafeParcelReader.createLongArray(parcel, readInt);
                    break;
                case 13:
                    i4 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 14:
                    i5 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 15:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 16:
                    i6 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 17:
                    // Field 17 is a list whose elements are decoded through
                    // MediaQueueItem.CREATOR; it stays null when absent.
                    arrayList = SafeParcelReader.createTypedList(parcel, readInt, MediaQueueItem.CREATOR);
                    break;
                case 18:
                    flag2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 19:
                    adBreakStatus = SafeParcelReader.createParcelable(parcel, readInt, AdBreakStatus.CREATOR);
                    break;
                case 20:
                    videoInfo = SafeParcelReader.createParcelable(parcel, readInt, VideoInfo.CREATOR);
                    break;
                case 21:
                    mediaLiveSeekableRange = SafeParcelReader.createParcelable(parcel, readInt, MediaLiveSeekableRange.CREATOR);
                    break;
                case 22:
                    mediaQueueData = SafeParcelReader.createParcelable(parcel, readInt, MediaQueueData.CREATOR);
                    break;
                default:
                    // Ids outside 2 to 22 are skipped by their declared size, so a layout with
                    // extra ids still decodes the known ones.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // ensureAtEnd throws if the position is not exactly at end, for example when a field
        // reader consumed more or fewer bytes than the header declared.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow id order 2 through 22 exactly. A new id must be added both as a case
        // and at the matching position here.
        return new MediaStatus(mediaInfo, j, i, d, i2, i3, j2, j3, d2, flag, longArray, i4, i5, str, i6, arrayList, flag2, adBreakStatus, videoInfo, mediaLiveSeekableRange, mediaQueueData);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MediaStatus[i];
    }
}
