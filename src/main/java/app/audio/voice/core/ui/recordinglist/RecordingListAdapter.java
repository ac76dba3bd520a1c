/*
 * Fills one row per recording and routes its tap, long press and more button, by position, to the
 * three listener fields. Selection is kept in two places, each RecordingItem's selected flag and
 * selectedPositions, and clearSelection resets both. Putting null in clickListener turns taps into
 * selection.
 */
package app.audio.voice.core.ui.recordinglist;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.RecordingItem;

import java.util.ArrayList;
import java.util.List;

import sound.audio.voice.recorder.R;

/**
 * One row per recording: a tap goes to clickListener, or to selectionListener while clickListener
 * is null (selecting); a long press goes to longClickListener when set; "⋮" asks clickListener for
 * the row's actions.
 */
public class RecordingListAdapter extends RecyclerView.Adapter {
    public List<RecordingItem> recordings = new ArrayList<>();
    public SparseBooleanArray selectedPositions = new SparseBooleanArray();
    public ItemClickListener clickListener;
    public ItemLongClickListener longClickListener;
    public SelectionListener selectionListener;

    public RecordingListAdapter(ItemClickListener clickListener, ItemLongClickListener longClickListener, SelectionListener selectionListener) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.selectionListener = selectionListener;
    }

    @Override
    public int a() {
        return recordings.size();
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        // A recycled row keeps its inflated views; only a null row is inflated, with attachToRoot
        // false so that the parent adds it.
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recording, parent, false);
        }
        RecordingItem item = recordings.get(position);
        ((TextView) row.findViewById(R.id.item_name)).setText(item.fileName);
        // Unselected rows get 0, which clears any tint left from the row's earlier use.
        row.setBackgroundColor(item.selected ? 0x401565C0 : 0);
        // Listeners are set again on every bind with the current position captured, so a recycled
        // row never acts on its old position. clickListener is read at tap time, not at bind time,
        // so switching it to null takes effect without a rebind.
        row.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            } else {
                selectionListener.onItemSelected(position);
            }
        });
        row.setOnLongClickListener(v -> {
            // Returning false when no long-click listener is set leaves the long press unconsumed.
            if (longClickListener == null) {
                return false;
            }
            longClickListener.onItemLongClick(position);
            return true;
        });
        row.findViewById(R.id.item_more).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onMoreClick(v, position);
            }
        });
        return row;
    }

    public ArrayList<Integer> getSelectedPositions() {
        // Keys come out in the array's ascending key order, so keys 4 and then 1 put as true give
        // [1, 4]. Keys holding false are listed too, since only size and keyAt are read.
        ArrayList<Integer> positions = new ArrayList<>(selectedPositions.size());
        for (int i = 0; i < selectedPositions.size(); i++) {
            positions.add(selectedPositions.keyAt(i));
        }
        return positions;
    }

    public void clearSelection() {
        for (RecordingItem item : recordings) {
            item.selected = false;
        }
        selectedPositions.clear();
        a.b();
    }

    public interface ItemClickListener {
        void onItemClick(int position);

        void onMoreClick(View anchor, int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(int position);
    }

    public interface SelectionListener {
        void onItemSelected(int position);
    }
}
