// Stand-in for BaseRecyclerViewAdapterHelper (not served for the support library): only what this app calls.
package com.chad.library.adapter.base;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: every row is inflated from one layout and bound by
 * {@link #convert}. Row clicks go to OnItemClickListener, clicks on views registered with
 * {@link BaseViewHolder#addOnClickListener} go to OnItemChildClickListener.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected List<T> mData;
    protected int mLayoutResId;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }
    public BaseQuickAdapter(@Nullable List<T> data) { this(0, data); }
    public BaseQuickAdapter(int layoutResId) { this(layoutResId, null); }

    protected abstract void convert(K helper, T item);

    /** The live backing list; changes need a notify call (or use the methods below). */
    public List<T> getData() { return mData; }

    @Nullable public T getItem(int position) { return position >= 0 && position < mData.size() ? mData.get(position) : null; }

    /** Replaces the list (kept by reference when it is an ArrayList, otherwise copied so it stays mutable). */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : (data instanceof ArrayList ? data : new ArrayList<T>(data));
        notifyDataSetChanged();
    }

    /** Attaches this adapter to the list. */
    public void bindToRecyclerView(RecyclerView recyclerView) { recyclerView.setAdapter(this); }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) { mOnItemClickListener = listener; }
    public final OnItemClickListener getOnItemClickListener() { return mOnItemClickListener; }
    public void setOnItemChildClickListener(OnItemChildClickListener listener) { mOnItemChildClickListener = listener; }
    @Nullable public final OnItemChildClickListener getOnItemChildClickListener() { return mOnItemChildClickListener; }

    @Override public int getItemCount() { return mData.size(); }

    @Override public int getItemViewType(int position) { return getDefItemViewType(position); }
    protected int getDefItemViewType(int position) { return 0; }
    protected int getLayoutId(int viewType) { return mLayoutResId; }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final K holder = createBaseViewHolder(view);
        holder.setAdapter(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION)
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) { convert(holder, mData.get(position)); }

    /** Builds the holder class named as K by the subclass (BaseViewHolder when it cannot be found). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = BaseViewHolder.class;
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments())
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) { holderClass = (Class<?>) arg; break; }
                if (holderClass != BaseViewHolder.class) break;
            }
        }
        if (holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> ctor = holderClass.getDeclaredConstructor(View.class);
                ctor.setAccessible(true);
                return (K) ctor.newInstance(view);
            } catch (Exception ignored) {
                // Non-static inner holder classes or other constructors fall back to BaseViewHolder.
            }
        }
        return (K) new BaseViewHolder(view);
    }
}
