/*
 * Rebuilds a MediaQueueData with the same read-and-dispatch loop bounded by the value from z.
 * Field 6 is decoded as a nested MediaQueueContainerMetadata through that type's CREATOR, and
 * field 8 as a list through MediaQueueItem.CREATOR. Both nested decodes happen inside this loop.
 * The object is created with a 0 argument and then filled by direct assignment to its fields.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaQueueDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        MediaQueueContainerMetadata mediaQueueContainerMetadata = null;
        ArrayList arrayList = null;
        // Primitive defaults apply when an id is absent: ids 4, 7 and 9 leave 0, id 10 leaves 0L
        // and id 11 leaves false.
        long j = 0;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    str = SafeParcelReader.h(readInt, parcel);
                    break;
                case 3:
                    str2 = SafeParcelReader.h(readInt, parcel);
                    break;
                case 4:
                    // Ids 4, 7 and 9 all hold ints, in i, i2 and i3. Since they share a type,
                    // mixing up these cases would compile but swap values.
                    i = SafeParcelReader.t(readInt, parcel);
                    break;
                case 5:
                    str3 = SafeParcelReader.h(readInt, parcel);
                    break;
                case 6:
                    mediaQueueContainerMetadata = SafeParcelReader.g(parcel, readInt, MediaQueueContainerMetadata.CREATOR);
                    break;
                case 7:
                    i2 = SafeParcelReader.t(readInt, parcel);
                    break;
                case 8:
                    arrayList = SafeParcelReader.l(parcel, readInt, MediaQueueItem.CREATOR);
                    break;
                case 9:
                    i3 = SafeParcelReader.t(readInt, parcel);
                    break;
                case 10:
                    // Field 10 is the only long in this layout; it is read into j and later stored
                    // in i_2.
                    j = SafeParcelReader.v(readInt, parcel);
                    break;
                case 11:
                    flag = SafeParcelReader.n(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.y(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.m(end, parcel);
        // Ids 2 through 11 map in order onto fields a, b, c, d, e, f, g, h, i_2 and j. Keep that
        // pairing when adding a field.
        MediaQueueData mediaQueueData = new MediaQueueData(0);
        mediaQueueData.a = str;
        mediaQueueData.b = str2;
        mediaQueueData.c = i;
        mediaQueueData.d = str3;
        mediaQueueData.e = mediaQueueContainerMetadata;
        mediaQueueData.f = i2;
        mediaQueueData.g = arrayList;
        mediaQueueData.h = i3;
        mediaQueueData.i_2 = j;
        mediaQueueData.j = flag;
        return mediaQueueData;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MediaQueueData[i];
    }
}
