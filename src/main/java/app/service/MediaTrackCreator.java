/*
 * Rebuilds a MediaTrack from a tagged-field parcel, then turns the string read from field 10 into
 * a JSONObject before construction. The loop reads one header per field, dispatches on the id in
 * its low 16 bits and stops at the bound from z, which m receives afterwards. Every other field is
 * passed to the constructor as read.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaTrackCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        ArrayList arrayList = null;
        String str5 = null;
        long j = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    // Field 2 is a long and becomes the constructor's first argument; it stays 0
                    // if absent.
                    j = SafeParcelReader.v(readInt, parcel);
                    break;
                case 3:
                    // Ids 3 and 8 are both ints, in i and i2. They share a type, so swapping these
                    // cases would compile but exchange values.
                    i = SafeParcelReader.t(readInt, parcel);
                    break;
                case 4:
                    str = SafeParcelReader.h(readInt, parcel);
                    break;
                case 5:
                    str2 = SafeParcelReader.h(readInt, parcel);
                    break;
                case 6:
                    str3 = SafeParcelReader.h(readInt, parcel);
                    break;
                case 7:
                    str4 = SafeParcelReader.h(readInt, parcel);
                    break;
                case 8:
                    i2 = SafeParcelReader.t(readInt, parcel);
                    break;
                case 9:
                    // Field 9 is the list read through j and is the eighth constructor argument.
                    arrayList = SafeParcelReader.j(readInt, parcel);
                    break;
                case 10:
                    str5 = SafeParcelReader.h(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.y(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.m(end, parcel);
        // Custom data arrives as a JSON string; invalid JSON is treated as absent
        JSONObject customData;
        // For example, a field 10 of {"k":1} gives a one-key object, while "oops" throws
        // JSONException and gives null. An absent field 10 also gives null, so the constructor
        // cannot tell these two cases apart.
        if (str5 != null) {
            try {
                customData = new JSONObject(str5);
            } catch (JSONException e) {
                customData = null;
            }
        } else {
            customData = null;
        }
        // Ids 2 to 9 are passed in order, followed by the parsed form of id 10 in place of the raw
        // string.
        return new MediaTrack(j, i, str, str2, str3, str4, i2, arrayList, customData);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MediaTrack[i];
    }
}
