/*
 * Rebuilds an ApplicationMetadata from a parcel of tagged fields. Each loop pass reads one header
 * int, switches on the field id and hands the parcel to the matching SafeParcelReader call. The
 * loop runs until dataPosition reaches the bound from z, and that same bound is then passed to m.
 * Fields may arrive in any order, absent ones keep their starting values, and a repeated id
 * overwrites the earlier one.
 */
package app.service;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ApplicationMetadataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        ArrayList arrayList = null;
        String str3 = null;
        Uri uri = null;
        String str4 = null;
        String str5 = null;
        // These are Boolean objects rather than primitives, so fields 10 and 11 stay null when
        // absent instead of becoming false.
        Boolean bool = null;
        Boolean bool2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id, while each
            // reader still gets the whole header. For example, a header of 0x00040003 selects case
            // 3.
            switch ((char) readInt) {
                case 2:
                    str = SafeParcelReader.h(readInt, parcel);
                    break;
                case 3:
                    str2 = SafeParcelReader.h(readInt, parcel);
                    break;
                case 4:
                    // Images are read past but not kept
                    SafeParcelReader.l(parcel, readInt, WebImage.CREATOR);
                    break;
                case 5:
                    arrayList = SafeParcelReader.j(readInt, parcel);
                    break;
                case 6:
                    str3 = SafeParcelReader.h(readInt, parcel);
                    break;
                case 7:
                    uri = SafeParcelReader.g(parcel, readInt, Uri.CREATOR);
                    break;
                case 8:
                    str4 = SafeParcelReader.h(readInt, parcel);
                    break;
                case 9:
                    str5 = SafeParcelReader.h(readInt, parcel);
                    break;
                case 10:
                    bool = SafeParcelReader.o(readInt, parcel);
                    break;
                case 11:
                    bool2 = SafeParcelReader.o(readInt, parcel);
                    break;
                case 12:
                    i = SafeParcelReader.t(readInt, parcel);
                    break;
                default:
                    // Ids with no case here are passed to y rather than ending the loop, so a
                    // layout carrying extra ids still decodes.
                    SafeParcelReader.y(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.m(end, parcel);
        // Arguments follow field-id order 2, 3, then 5 through 12. Field 4 has no slot. If field
        // 12 never appeared, i stays 0.
        return new ApplicationMetadata(str, str2, arrayList, str3, uri, str4, str5, bool, bool2, i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ApplicationMetadata[i];
    }
}
