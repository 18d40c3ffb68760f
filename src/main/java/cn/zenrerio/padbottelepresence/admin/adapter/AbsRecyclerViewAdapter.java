/*
 * Base RecyclerView adapter for subclasses. Built with a RecyclerView, it adds one scroll listener
 * that fans every scroll event out to its own list of listeners. On each bind it attaches click
 * and long-click handlers to the item root, and these forward to the item listeners set on it. It
 * also holds an optional Context and Activity for subclasses to read.
 */
package cn.zenrerio.padbottelepresence.admin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRecyclerViewAdapter extends RecyclerView.Adapter<AbsRecyclerViewAdapter.ClickableViewHolder> {

    /**
     * 用于扩展对Recycler的滑动监听
     */
    protected RecyclerView mRecyclerView;
    /**
     * Both constructors create this list, so it is never null. Entries are called in the order
     * they were added.
     */
    protected List<RecyclerView.OnScrollListener> mListeners;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * When false, onBindViewHolder attaches no click handlers.
     */
    protected boolean setClick = true;
    private Context context;
    private Activity activity;

    /**
     * Registers nothing with a RecyclerView, so listeners added through addOnScrollListener on an
     * adapter built this way never receive events.
     */
    protected AbsRecyclerViewAdapter(){
        mListeners = new ArrayList<>();
    }

    /**
     * 注册滑动监听，并分发给 mListeners 中的监听器
     * @param recyclerView
     */
    public AbsRecyclerViewAdapter(RecyclerView recyclerView){
        mListeners = new ArrayList<>();
        mRecyclerView = recyclerView;
        // Only this one listener is registered on the RecyclerView. Events reach mListeners
        // through it, and listeners added later are picked up without registering again.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                for (RecyclerView.OnScrollListener listener : mListeners) {
                    listener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                for (RecyclerView.OnScrollListener listener : mListeners) {
                    listener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    /**
     * There is no duplicate check and no removal, so a listener added twice is called twice for
     * each event.
     */
    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mListeners.add(listener);
    }






    public interface OnItemClickListener {
         void  onItemClick(int position,AbsRecyclerViewAdapter.ClickableViewHolder holder);
    }



    public interface OnItemLongClickListener {
        /**
         * Returning true consumes the long press. The adapter returns this value from the view's
         * long-click handler.
         */
        boolean onItemLongClick(int position,AbsRecyclerViewAdapter.ClickableViewHolder holder);
    }



    public  void setOnItemClickListener(AbsRecyclerViewAdapter.OnItemClickListener listener){
         itemClickListener = listener;
    }


    public  void setOnItemLongClickListener(AbsRecyclerViewAdapter.OnItemLongClickListener listener){
        itemLongClickListener = listener;
    }



    /**
     * An inner, non-static class, so each holder is created through an adapter instance.
     */
    public class ClickableViewHolder extends RecyclerView.ViewHolder{

        private View parentView;

        public ClickableViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
        }

        public View getParentView(){
            return  parentView;
        }

        /**
         * The cast to T is unchecked. A wrong type fails with ClassCastException where the caller
         * assigns the result, and an id not in the item view gives null.
         */
        public <T extends  View> T $(@IdRes int id){
             return  (T) parentView.findViewById(id);
        }
    }

    /**
     * Null until a caller binds a context. The same holds for the activity below.
     */
    public void bindContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getOweActivity() {
        return activity;
    }

    /**
     * Affects only later binds. Holders already bound keep the handlers they were given.
     */
    protected void setHolderClick(boolean call){
        setClick = call;
    }


    @Override
    public void onBindViewHolder(final ClickableViewHolder holder, final int position) {
        if (setClick){
            holder.getParentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still receives
                    // clicks, and with none set a click does nothing.
                    if(itemClickListener!=null){
                        itemClickListener.onItemClick(position,holder);
                    }
                }
            });
            holder.getParentView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(itemLongClickListener!=null){
                        boolean success = itemLongClickListener.onItemLongClick(position,holder);
                        return success;
                    }
                    // Without a long-click listener the press is not consumed, so the view's
                    // normal click handling can still go ahead.
                    return false;
                }
            });
        }
    }
}
