/*
 * Rebuilds a MediaQueueItem from a tagged-field parcel using the same header-and-switch loop
 * bounded by the value from z. It then passes every decoded value to the constructor in field-id
 * order, 2 through 9. Field 2 is decoded through MediaInfo.CREATOR, so a nested object is parsed
 * within this loop. Absent fields leave null references, 0, false or 0.0.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaQueueItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        MediaInfo mediaInfo = null;
        long[] longArray = null;
        String str = null;
        // Three separate doubles for ids 5, 6 and 7 become the fourth to sixth constructor
        // arguments. Because they share a type, reordering these cases would compile but silently
        // swap values.
        double d = 0.0d;
        double d2 = 0.0d;
        double d3 = 0.0d;
        int i = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    mediaInfo = SafeParcelReader.g(parcel, readInt, MediaInfo.CREATOR);
                    break;
                case 3:
                    i = SafeParcelReader.t(readInt, parcel);
                    break;
                case 4:
                    flag = SafeParcelReader.n(readInt, parcel);
                    break;
                case 5:
                    d = SafeParcelReader.p(readInt, parcel);
                    break;
                case 6:
                    d2 = SafeParcelReader.p(readInt, parcel);
                    break;
                case 7:
                    d3 = SafeParcelReader.p(readInt, parcel);
                    break;
                case 8:
                    // Field 8 is the only long array; it stays null when absent.
                    longArray = SafeParcelReader.f(readInt, parcel);
                    break;
                case 9:
                    str = SafeParcelReader.h(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.y(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.m(end, parcel);
        // The order here must keep matching ids 2 to 9. For example, i from id 3 is the second
        // argument.
        return new MediaQueueItem(mediaInfo, i, flag, d, d2, d3, longArray, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MediaQueueItem[i];
    }
}
