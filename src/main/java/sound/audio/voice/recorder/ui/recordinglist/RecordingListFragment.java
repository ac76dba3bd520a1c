/*
 * Shows the saved recordings in a list and handles actions on them. O binds
 * fragment_recording_list to a RecordingListViewModel from its store and attaches a
 * RecordingListAdapter that calls back into this fragment. It also reacts to three view-model
 * streams: record lists (pruned of missing files before reaching the adapter), open-with intents
 * and file moves. A tap plays a recording, and the row menu renames, shares or opens it. A long
 * tap starts a multi-select mode whose callback deletes, selects all or shares. Sorting queues
 * repository tasks on the disk executor, and row shares may wait behind an AdManager interstitial.
 */
package sound.audio.voice.recorder.ui.recordinglist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import c.b.k.h;
import c.l.f_2;
import c.m.d.a0;
import c.m.d.r;
import c.o.s;
import c.o.t;
import c.o.u;
import c.o.w;
import c.o.x;

import app.voice.recorder.core.ads.AdManager;
import app.audio.voice.core.databinding.RecordingListBinding;
import app.data.dao.AppExecutors;
import app.data.model.DeletedRecord;
import app.data.model.RecordingItem;
import app.data.task.LoadRecordingsByNameAsc;
import app.audio.voice.core.repository.LoadRecordingsByNameDesc;
import app.data.task.LoadRecordingsBySizeAsc;
import app.data.task.LoadRecordingsBySizeDesc;
import app.data.task.LoadRecordingsByTimeAsc;
import app.data.task.RecordingRepository;
import app.audio.voice.core.ui.recordinglist.DeleteProgressDialog;
import app.audio.voice.core.ui.recordinglist.DeleteProgressListener;
import app.audio.voice.core.ui.recordinglist.FileMoveTask;
import app.audio.voice.core.ui.recordinglist.RecordingListAdapter;
import app.audio.voice.core.ui.recordinglist.RecordingListViewModel;
import app.audio.voice.core.ui.recordinglist.RenameClickListener;
import app.audio.voice.core.ui.recordinglist.RenameDismissListener;
import app.voice.recorder.core.util.FileNameUtil;
import app.voice.recorder.core.util.RecordingUtil;
import app.audio.voice.core.viewmodel.ViewModelFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import sound.audio.voice.recorder.MainActivity;
import sound.audio.voice.recorder.R;
import sound.audio.voice.recorder.player.PlayFragment;

public class RecordingListFragment extends Fragment implements RecordingListAdapter.ItemClickListener, RecordingListAdapter.ItemLongClickListener, RecordingListAdapter.SelectionListener  {

  public RecordingListViewModel recordingListViewModel;
  public RecordingListBinding binding;
  public NavController navController;
  public RecordingListAdapter adapter;
  /**
   * This is the list last delivered by recordsData and is also the adapter's list; every position
   * from a click or a selection indexes into it.
   */
  public List<RecordingItem> recordings;
  public PlayFragment playFragment;
  /**
   * It is non-null only while multi-select is open: toggleSelection stores it, and every path that
   * ends the mode or empties the selection sets it back to null.
   */
  public c.b.p.a actionMode;
  public ActionModeCallback actionModeCallback;
  /**
   * Created by the first delete action; while it is non-null, the delete branch builds no new
   * dialog.
   */
  public DeleteProgressDialog deleteProgressDialog;
  /**
   * Fetched in i0 and read by shareRecordings.
   */
  public AdManager adManager;

  @Override
  public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (RecordingListBinding) f_2.c(inflater, R.layout.fragment_recording_list, container, false);

    // Get or create the recording list view model in the activity's store
    x owner = o0();
    t factory = new ViewModelFactory(i().getApplication());
    w store = owner.h();
    String canonicalName = RecordingListViewModel.class.getCanonicalName();
    if (canonicalName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
    s viewModel = store.a.get(key);
    if (!RecordingListViewModel.class.isInstance(viewModel)) {
      viewModel = factory instanceof u
          ? ((u) factory).b(key, RecordingListViewModel.class)
          : factory.a(RecordingListViewModel.class);
      s previousViewModel = store.a.put(key, viewModel);
      if (previousViewModel != null) {
        previousViewModel.a();
      }
    }
    recordingListViewModel = (RecordingListViewModel) viewModel;
    binding.setViewModel(recordingListViewModel);
    binding.m(this);

    binding.recyclerView.setHasFixedSize(true);
    // The fragment fills all three listener roles it implements.
    adapter = new RecordingListAdapter(this, this, this);
    binding.recyclerView.setAdapter(adapter);

    actionModeCallback = new ActionModeCallback();
    recordingListViewModel.loadRecordings();

    recordingListViewModel.recordsData.e(x(), new c.o.o() {
      @Override
      public void d(Object value) {
        List data = (List) value;
        if (data != null) {
          RecordingListViewModel listViewModel = RecordingListFragment.this.recordingListViewModel;
          if (listViewModel == null) {
            throw new NullPointerException();
          }
          // Drop recordings whose files no longer exist
          try {
            // Iterator.remove lets items be dropped during the walk without a
            // ConcurrentModificationException, and each missing file's item is also deleted
            // through the view model. An exception, such as from an iterator that does not allow
            // removal, ends the pruning, but the list still reaches the adapter.
            Iterator iterator = data.iterator();
            while (iterator.hasNext()) {
              RecordingItem item = (RecordingItem) iterator.next();
              if (!new File(item.path).exists()) {
                listViewModel.deleteRecording(item);
                iterator.remove();
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          // The adapter and the fragment share one list object, so adapter positions index the
          // same items in recordings.
          adapter.recordings = data;
          adapter.a.b();
          recordings = data;
        }
      }
    });

    recordingListViewModel.openIntentData.e(x(), new c.o.o() {
      @Override
      public void d(Object value) {
        Intent intent = (Intent) value;
        // Null values are ignored, including the one posted right after each intent.
        if (intent != null) {
          Intent chooser = Intent.createChooser(intent, RecordingListFragment.this.t().getString(R.string.open_record_with));
          chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          RecordingListFragment.this.B0(chooser);
        }
      }
    });

    recordingListViewModel.moveData.e(x(), new c.o.o() {
      @Override
      public void d(Object value) {
        List data = (List) value;
        if (data != null) {
          // The first element of each Pair is a DeletedRecord, and null ones are skipped. Its file
          // is sent to getExternalFilesDir(null) under the name FileNameUtil.getFileName gives for
          // the old path.
          for (Pair item : (List<Pair>) data) {
            DeletedRecord record = (DeletedRecord) item.first;
            if (record != null) {
              File originFile = new File(record.path);
              RecordingListViewModel listViewModel = RecordingListFragment.this.recordingListViewModel;
              File dest = new File(listViewModel.context.getExternalFilesDir(null), FileNameUtil.getFileName(originFile.getPath()));
              File recordFile = new File(record.path);

              // The move is queued on the disk-IO executor, and the reload below is issued right
              // after the loop without waiting for the moves.
              AppExecutors.getInstance().diskIO.execute(new FileMoveTask(listViewModel, dest, originFile, record, recordFile));

            }
          }

          RecordingListFragment.this.recordingListViewModel.loadRecordings();
        }
      }
    });
    return binding.f_4;
  }

  @Override
  public void i0(View view, Bundle savedInstanceState) {
    this.adManager = AdManager.getInstance();
    // The host is cast to MainActivity, so any other host activity throws ClassCastException here.
    MainActivity main = (MainActivity)i();
    main.u(binding.toolbar);
    this.u0(true);
    this.navController = b.a.b.a.a.z(view);
    binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        RecordingListFragment.this.i().onBackPressed();
      }
    });
  }

  @Override
  public void Q() {
    F = true;
    recordingListViewModel.deleteStatusData.j(null);
    recordingListViewModel.moveStatusData.j(null);
    recordingListViewModel.renameStatusData.j(null);
    recordingListViewModel.deleteStatusData.j(null);
  }

  @Override
  public void K(Bundle savedInstanceState) {
    super.K(savedInstanceState);
    this.u0(true);
  }

  @Override
  public void N(Menu menu, MenuInflater menuInflater) {
    menuInflater.inflate(R.menu.menu_recoding_list, menu);
  }

  @Override
  public boolean X(MenuItem item) {
    // Every sort choice except time-descending queues a Load task bound to the repository on the
    // disk-IO executor. Time-descending calls sortByTimeDesc on the view model instead, and a null
    // repository throws before anything is queued. Delete-all and select-all only show a toast,
    // and false is returned for every item.
    switch (item.getItemId()) {
      case R.id.menu_delete_all:
        Toast.makeText(l(), "deleting all", Toast.LENGTH_SHORT).show();
        break;
      case R.id.menu_select_all:
        Toast.makeText(l(), "selecting all", Toast.LENGTH_SHORT).show();
        break;
      case R.id.menu_short_by_name_asc: {
        RecordingRepository repository = recordingListViewModel.repository;
        if (repository == null) {
          throw new NullPointerException();
        }
        AppExecutors.getInstance().diskIO.execute(new LoadRecordingsByNameAsc(repository));
        break;
      }
      case R.id.menu_short_by_name_des: {
        RecordingRepository repository = recordingListViewModel.repository;
        if (repository == null) {
          throw new NullPointerException();
        }
        AppExecutors.getInstance().diskIO.execute(new LoadRecordingsByNameDesc(repository));
        break;
      }
      case R.id.menu_short_by_time_asc: {
        RecordingRepository repository = recordingListViewModel.repository;
        if (repository == null) {
          throw new NullPointerException();
        }
        AppExecutors.getInstance().diskIO.execute(new LoadRecordingsByTimeAsc(repository));
        break;
      }
      case R.id.menu_short_by_time_des:
        recordingListViewModel.sortByTimeDesc();
        break;
      case R.id.menu_short_by_size_asc: {
        RecordingRepository repository = recordingListViewModel.repository;
        if (repository == null) {
          throw new NullPointerException();
        }
        AppExecutors.getInstance().diskIO.execute(new LoadRecordingsBySizeAsc(repository));
        break;
      }
      case R.id.menu_short_by_size_des: {
        RecordingRepository repository = recordingListViewModel.repository;
        if (repository == null) {
          throw new NullPointerException();
        }
        AppExecutors.getInstance().diskIO.execute(new LoadRecordingsBySizeDesc(repository));
        break;
      }
    }
    return false;
  }

  @Override
  public void c0(Menu menu) {
  }

  /**
   * Flips one row, keeping selectedPositions and the item's selected flag in step. If actionMode
   * is null, the host, cast to h, receives actionModeCallback through p().p(...) and the result is
   * kept. Both adapter listeners are nulled here and restored in ActionModeCallback.b. Example:
   * selecting rows 2 and 5 gives size 2 and o("2"); toggling both back gives 0, which calls c()
   * and resets actionMode.
   */
  public final void toggleSelection(int position) {
    if (actionMode == null) {
      actionMode = ((h) i()).p().p(actionModeCallback);
    }
    if (adapter.selectedPositions.get(position, false)) {
      adapter.recordings.get(position).selected = false;
      adapter.selectedPositions.delete(position);
    } else {
      adapter.selectedPositions.put(position, true);
      adapter.recordings.get(position).selected = true;
    }
    adapter.clickListener = null;
    adapter.longClickListener = null;
    adapter.a.c(position, 1);
    int size = adapter.selectedPositions.size();

    if (size == 0) {
      actionMode.c();
      actionMode = null;
    } else {
      actionMode.o(String.valueOf(size));
      actionMode.i();
    }
  }

  public void setAdapterListener() {
    adapter.longClickListener = this;
  }

  /** A tap plays the recording in a PlayFragment over the list. */
  @Override
  public void onItemClick(int position) {
    playFragment = new PlayFragment();
    Bundle args = new Bundle();
    // The item is read from recordings at tap time and passed as the "recording" parcelable
    // argument.
    args.putParcelable("recording", recordings.get(position));
    playFragment.t0(args);
    a0 ft = new c.m.d.a(((c.m.d.e_2) l()).l());
    ft.e(0, playFragment, "dialog_play", 1);
    ft.c();
  }

  /** The row's "⋮": Rename, Share, Open with. */
  @Override
  public void onMoreClick(View anchor, final int position) {
    PopupMenu popup = new PopupMenu(l(), anchor);
    // Each item's id is its string resource id, which is what the click handler compares against.
    popup.getMenu().add(0, R.string.rename, 0, R.string.rename);
    popup.getMenu().add(0, R.string.share, 1, R.string.share);
    popup.getMenu().add(0, R.string.open_with, 2, R.string.open_with);
    popup.setOnMenuItemClickListener(item -> {
      // position was fixed when the popup opened and is looked up in recordings only when an item
      // is tapped.
      RecordingItem recording = recordings.get(position);
      if (item.getItemId() == R.string.rename) {
        showRenameDialog(this, position);
      } else if (item.getItemId() == R.string.share) {
        shareRecordings(l(), Collections.singletonList(recording));
      } else {
        recordingListViewModel.openIntentData.j(new Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(new File(recording.path)), "audio/*"));
        // One event: cleared so that a new list view does not open it again.
        recordingListViewModel.openIntentData.j(null);
      }
      return true;
    });
    popup.show();
  }

  @Override
  public void onItemLongClick(int position) {
    toggleSelection(position);
  }

  /** A tap while selecting. */
  @Override
  public void onItemSelected(int position) {
    toggleSelection(position);
  }

  /**
   * Drives multi-select: d inflates menu_multi_select, a returns false, c handles delete,
   * select-all and share, and b restores normal clicks and clears the selection.
   */
  public class ActionModeCallback implements c.b.p.a.a_2 {

    @Override
    public boolean d(c.b.p.a mode, Menu menu) {
      mode.f().inflate(R.menu.menu_multi_select, menu);
      return true;
    }

    @Override
    public boolean a(c.b.p.a mode, Menu menu) {
      return false;
    }

    @Override
    public boolean c(c.b.p.a mode, MenuItem menuItem) {
      switch (menuItem.getItemId()) {
        case R.id.menu_delete_selected:

          // The positions go to the dialog under "selectedPosToDelete", and the static
          // DeleteProgressDialog.listener is pointed at this fragment before the dialog is built.
          ArrayList<Integer> selectedPosToDelete = adapter.getSelectedPositions();

          try {
            if (deleteProgressDialog == null) {
              DeleteProgressDialog.listener = new DeleteProgressListener(RecordingListFragment.this);
              DeleteProgressDialog dialog = new DeleteProgressDialog();

              Bundle movingData = new Bundle();

              movingData.putIntegerArrayList("selectedPosToDelete", selectedPosToDelete);

              dialog.t0(movingData);
              deleteProgressDialog = dialog;

              r fragmentManager = ((c.m.d.e_2) RecordingListFragment.this.l()).l();
              if (fragmentManager == null) {
                throw new NullPointerException();
              }
              // Show the dialog through a new transaction
              a0 ft = new c.m.d.a(fragmentManager);
              deleteProgressDialog.j0 = false;
              deleteProgressDialog.k0 = true;
              ft.e(0, deleteProgressDialog, "dialog_deleteProgress", 1);
              deleteProgressDialog.i0 = false;
              deleteProgressDialog.f0 = ft.c();
            }
          } catch (Exception e) {
            // A failure here is only logged; the branch still refreshes, ends the mode and shows
            // its toast.
            Log.e("LOG_TAG", "exception", e);
          }

          adapter.a.b();
          actionMode = null;
          mode.c();

          Toast.makeText(RecordingListFragment.this.l(), "Selected Files Moved", Toast.LENGTH_SHORT).show();
          return true;
        case R.id.action_select_all:
          // Marks every index below adapter.a(); for example, 4 rows put 0 to 3. The count then
          // updates or ends an open mode exactly as toggleSelection does.
          for (int i = 0; i < adapter.a(); i++) {
            adapter.selectedPositions.put(i, true);
            adapter.recordings.get(i).selected = true;
          }
          adapter.a.b();
          int size = adapter.selectedPositions.size();

          if (actionMode != null) {
            if (size == 0) {
              actionMode.c();
              actionMode = null;
            } else {
              actionMode.o(String.valueOf(size));
              actionMode.i();
            }
          }
          return true;
        case R.id.menu_share_selected:
          ArrayList<Integer> selectedItemPos = adapter.getSelectedPositions();

          ArrayList<RecordingItem> files = new ArrayList<RecordingItem>();

          // The walk runs from last to first, so positions [1, 3] give the recordings at 3 and
          // then 1. This share calls RecordingUtil directly, with no interstitial.
          for (int i = selectedItemPos.size() - 1; i >= 0; i--) {
            files.add(recordings.get(selectedItemPos.get(i).intValue()));
          }

          RecordingUtil.shareRecordings(l(), files, "Recording File Name");
          return true;
        default:
          return false;
      }
    }

    @Override
    public void b(c.b.p.a mode) {
      // Restores both listeners, clears the selection and drops actionMode, so the next long tap
      // starts a fresh mode.
      adapter.clickListener = RecordingListFragment.this;
      adapter.longClickListener = RecordingListFragment.this;
      adapter.clearSelection();
      actionMode = null;
    }
  }

  /**
   * With no loaded interstitial, a load is requested and the share runs at once. With one loaded,
   * the ad is shown and the share is stored in adManager.pendingAction instead. For example, a
   * share made while nothing is loaded goes out directly and starts a load for a later share.
   */
  public final void shareRecordings(final Context context, final List files) {
    boolean interstitialShown = false;
    if (adManager.interstitialAd == null || !adManager.interstitialAd.isAdLoaded()) {
      adManager.loadInterstitial();
    } else {
      adManager.interstitialAd.show();
      interstitialShown = true;
    }
    if (interstitialShown) {
      adManager.pendingAction = () -> RecordingUtil.shareRecordings(context, files, "Recording File Name");
    } else {
      RecordingUtil.shareRecordings(context, files, "Recording File Name");
    }
  }

  /**
   * Fills the builder's params with the EditText, the text "Rename Record", the OK string with a
   * RenameClickListener bound to the fragment and pos, the cancel string with a null listener, and
   * a RenameDismissListener. After show(), the field takes focus and the soft keyboard is toggled
   * with SHOW_FORCED.
   */
  public static void showRenameDialog(final RecordingListFragment fragment, final int pos) {
    d.b.b.b.y.b_2 builder = new d.b.b.b.y.b_2(fragment.l());
    final EditText editText = new EditText(fragment.l());
    editText.setInputType(InputType.TYPE_CLASS_TEXT);
    AlertController.b_2 params = builder.a_4;
    params.t = editText;
    params.s = 0;
    params.u = false;
    params.h = "Rename Record";
    String okText = fragment.l().getString(R.string.ok);
    RenameClickListener okListener = new RenameClickListener(fragment, editText, pos);
    params.i = okText;
    params.j = okListener;
    String cancelText = fragment.l().getString(R.string.cancel);
    params.k = cancelText;
    params.l = null;
    RenameDismissListener dismissListener = new RenameDismissListener(fragment);
    params.o = dismissListener;
    builder.a().show();
    editText.requestFocus();
    ((InputMethodManager) fragment.l().getApplicationContext().getSystemService(
      Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
  }

}
