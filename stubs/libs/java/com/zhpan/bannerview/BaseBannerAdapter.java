// Stand-in for BannerViewPager's BaseBannerAdapter (io.github.zhpan-bjut:bannerviewpager), which Maven Central
// does not serve: a RecyclerView adapter over a copy of the banner list. Pages inflate getLayoutId and are
// filled by bindData with their real position; when looping, the adapter repeats the list over a very large
// page count so the pager can go on in either direction.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    static final int LOOP_PAGE_COUNT = Integer.MAX_VALUE;

    final List<T> data = new ArrayList<>();
    boolean canLoop;
    private BannerViewPager.OnPageClickListener pageClickListener;

    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        pageClickListener = listener;
    }

    public List<T> getData() {
        return data;
    }

    public int getListSize() {
        return data.size();
    }

    boolean isLooping() {
        return canLoop && data.size() > 1;
    }

    int getRealPosition(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        final int real = getRealPosition(position);
        holder.itemView.setOnClickListener(v -> {
            if (pageClickListener != null) {
                pageClickListener.onPageClick(v, real);
            }
        });
        bindData(holder, data.get(real), real, data.size());
    }

    @Override
    public int getItemCount() {
        return isLooping() ? LOOP_PAGE_COUNT : data.size();
    }
}
