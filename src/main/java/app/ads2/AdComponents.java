/*
 * Holds two provider objects built in one of two ways. The no-argument form pairs a
 * DeviceStatusSource with a MeasurementEventListener that wraps it. The other form wires an ad
 * dependency graph from the vl0 components, the context and an ad key, and keeps the gq1 and i02
 * providers it builds.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.f02;
import com.google.android.gms.internal.ads.gq1;
import com.google.android.gms.internal.ads.i02;
import com.google.android.gms.internal.ads.pz1;
import com.google.android.gms.internal.ads.vl0;
import com.google.android.gms.internal.ads.xi3;
import com.google.android.gms.internal.ads.z02;
import com.google.android.gms.internal.ads.zi3;
import com.google.android.gms.internal.ads.zz1;

public final class AdComponents {
    public final Object firstProvider;
    public final Object secondProvider;

    public AdComponents() {
        this.firstProvider = new DeviceStatusSource();
        this.secondProvider = new MeasurementEventListener(this.firstProvider);
    }

    public AdComponents(vl0 components, Context context, String adKey) {
        zi3 zi3Context = zi3.a(context);
        xi3 capsIds = components.K0;
        xi3 ensureLoadCtx = components.L0;
        // capsIds and ensureLoadCtx are read once from the components and reused, so pz1 and zz1
        // receive the same instances.
        pz1 configRegisters = new pz1(capsIds, ensureLoadCtx, zi3Context);
        xi3 tokenStore = xi3.a(new zz1(capsIds, 0));
        xi3 initializedStore = xi3.a(z02.a);
        // tokenStore and initializedStore are passed to f02, gq1 and i02 alike, so all three share
        // the same instances, and pools feeds both later providers.
        xi3 pools = xi3.a(new f02(zi3Context, components.d, components.H, configRegisters, tokenStore, initializedStore));
        xi3 rewardProps2 = xi3.a(new gq1(pools, tokenStore, initializedStore, 1));
        this.firstProvider = rewardProps2;
        xi3 boundAdProvider = xi3.a(new i02(zi3.b(adKey),
                pools, zi3Context, tokenStore, initializedStore, components.j, components.I, components.l));
        this.secondProvider = boundAdProvider;
    }
}
