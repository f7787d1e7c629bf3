/*
 * A Function0 that does one of two jobs, chosen by kind at construction. It either builds a
 * network client from a call factory supplied by a ProviderFunction, or reports the scroll
 * orientation of a sheet dialog's RecyclerView. source is cast according to kind, so it must match
 * the kind passed in.
 */
package coil3.network.okhttp;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.md.playlet.core.ui.widget.RecyclerViewInSheetDialog;
import com.md.playlet.feature.account.activity.ProviderFunction;

import kotlin.jvm.functions.Function0;

import okhttp3.Call;

public final class a_2 implements Function0 {
  public final int a;
  public final Object b;

  public a_2(Object source, int kind) {
    this.a = kind;
    this.b = source;
  }

  @Override
  public Object invoke() {
    int index = a;
    Object source = this.b;
    // Kind 0 is the network case, and every other value falls to the RecyclerView case.
    switch (index) {
      case 0 -> {
        Object innerInvoke = ((ProviderFunction) source).invoke();
        Call.Factory factory = (Call.Factory) innerInvoke;
        return coil3.network.okhttp.OkHttpNetworkFetcher.asNetworkClient(factory);
      }
      default -> {
        RecyclerViewInSheetDialog recyclerViewInSheetDialog = (RecyclerViewInSheetDialog) source;
        RecyclerView.LayoutManager layoutManager = recyclerViewInSheetDialog.getLayoutManager();
        // A null or unrecognized layout manager fails both instanceof checks and yields VERTICAL.
        // The orientation is returned boxed as an Integer.
        if (layoutManager instanceof LinearLayoutManager) {
          return ((LinearLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
          return ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else {
          return RecyclerView.VERTICAL;
        }
      }
    }
  }
}
