/*
 * Rebuilds a MediaQueueContainerMetadata from a tagged-field parcel. The loop reads one header per
 * field, switches on the id in its low 16 bits and stores the decoded value, stopping at the bound
 * from z. Instead of passing values to a constructor, it creates the object with a 0 argument and
 * assigns each decoded value to its public fields. Absent fields leave i at 0, d at 0.0 and both
 * lists null.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaQueueContainerMetadataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        int i = 0;
        String str = null;
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        double d = 0.0d;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    i = SafeParcelReader.t(readInt, parcel);
                    break;
                case 3:
                    str = SafeParcelReader.h(readInt, parcel);
                    break;
                case 4:
                    // Fields 4 and 5 are both typed lists, each decoded through its own element
                    // CREATOR. Swapping the two CREATORs would put the wrong element type into
                    // each list.
                    arrayList = SafeParcelReader.l(parcel, readInt, MediaMetadata.CREATOR);
                    break;
                case 5:
                    arrayList2 = SafeParcelReader.l(parcel, readInt, WebImage.CREATOR);
                    break;
                case 6:
                    d = SafeParcelReader.p(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.y(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.m(end, parcel);
        // Values are copied after the loop, so a new stored field needs both a case above and an
        // assignment below. Ids 2 to 6 land in a, b_3, c, d and e in that order.
        MediaQueueContainerMetadata mediaQueueContainerMetadata = new MediaQueueContainerMetadata(0);
        mediaQueueContainerMetadata.a = i;
        mediaQueueContainerMetadata.b_3 = str;
        mediaQueueContainerMetadata.c = arrayList;
        mediaQueueContainerMetadata.d = arrayList2;
        mediaQueueContainerMetadata.e = d;
        return mediaQueueContainerMetadata;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MediaQueueContainerMetadata[i];
    }
}
