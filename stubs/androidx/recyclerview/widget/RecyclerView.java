package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * Stand-in for androidx.recyclerview.widget.RecyclerView, handed on to android.widget.ListView:
 * setAdapter is the list's own.
 */
public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A ListView takes its size from its layout parameters alone: nothing to keep. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Stand-in for RecyclerView.Adapter, handed on to android.widget.BaseAdapter: a() item count,
     * a its observable.
     */
    public abstract static class Adapter extends BaseAdapter {
        public final Observable a = new Observable();

        public abstract int a();

        @Override
        public int getCount() {
            return a();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** Stand-in for the adapter's data observable: b() all changed, c(pos, count) a range changed. */
        public class Observable {
            public void b() {
                notifyDataSetChanged();
            }

            public void c(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        }
    }
}
