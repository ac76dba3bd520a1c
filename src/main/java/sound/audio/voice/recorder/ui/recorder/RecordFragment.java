/*
 * Runs the recording screen. O inflates fragment_record, fetches a RecorderViewModel and a
 * RecordingListViewModel from their owners' stores, and puts the toolbar's delete and list items
 * in their idle state. i0 then wires the behavior: recordingStatusData sets the fab's alignment
 * and icon and the menu items, and a fab tap reads that alignment back to decide whether to start
 * or stop SoundRecorderService. shareApp builds a plain-text share intent and opens a chooser for
 * it.
 */
package sound.audio.voice.recorder.ui.recorder;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.google.android.material.bottomappbar.BottomAppBar;

import c.l.f_2;
import c.o.o;
import c.o.s;
import c.o.t;
import c.o.u;
import c.o.w;
import c.o.x;

import app.audio.voice.core.databinding.RecordBinding;
import recording.RecorderViewModel;
import app.audio.voice.core.ui.recordinglist.RecordingListViewModel;
import app.audio.voice.core.viewmodel.ViewModelFactory;

import java.util.ArrayList;

import sound.audio.voice.recorder.R;
import sound.audio.voice.recorder.SRApplication;
import sound.audio.voice.recorder.service.SoundRecorderService;

public class RecordFragment extends Fragment {

  public RecorderViewModel recordViewModel;
  public RecordingListViewModel listViewModel;
  public RecordBinding binding;
  public NavController navController;
  /**
   * Both are set in O and then toggled by the status callback that i0 registers.
   */
  public MenuItem deleteMenuItem;
  public MenuItem listMenuItem;

  @Override
  public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (RecordBinding) f_2.c(inflater, R.layout.fragment_record, container, false);

    // Get or create the recorder view model in the activity's store
    x recordOwner = o0();
    t recordFactory = new ViewModelFactory(i().getApplication());
    w recordStore = recordOwner.h();
    String recordName = RecorderViewModel.class.getCanonicalName();
    // getCanonicalName() is null for local and anonymous classes, so those are rejected before a
    // key is built.
    if (recordName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    String recordKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + recordName;
    s recordModel = recordStore.a.get(recordKey);
    // A missing entry gives null, which isInstance rejects, so both an absent entry and a
    // wrong-typed entry lead to creating a new model.
    if (!RecorderViewModel.class.isInstance(recordModel)) {
      recordModel = recordFactory instanceof u
          ? ((u) recordFactory).b(recordKey, RecorderViewModel.class)
          : recordFactory.a(RecorderViewModel.class);
      s previousRecordModel = recordStore.a.put(recordKey, recordModel);
      // The entry being replaced, if there is one, has a() called on it once it leaves the store.
      if (previousRecordModel != null) {
        previousRecordModel.a();
      }
    }
    recordViewModel = (RecorderViewModel) recordModel;

    // Get or create the recording list view model in the activity's store
    x listOwner = i();
    t listFactory = new ViewModelFactory(i().getApplication());
    w listStore = listOwner.h();
    String listName = RecordingListViewModel.class.getCanonicalName();
    if (listName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    String listKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + listName;
    s listModel = listStore.a.get(listKey);
    if (!RecordingListViewModel.class.isInstance(listModel)) {
      listModel = listFactory instanceof u
          ? ((u) listFactory).b(listKey, RecordingListViewModel.class)
          : listFactory.a(RecordingListViewModel.class);
      s previousListModel = listStore.a.put(listKey, listModel);
      if (previousListModel != null) {
        previousListModel.a();
      }
    }
    listViewModel = (RecordingListViewModel) listModel;

    // Only the recorder model goes to the binding; the list model is used here solely to reload
    // recordings when the status turns false.
    binding.setViewModel(recordViewModel);
    binding.m(this);

    Menu menu = binding.toolbar.getMenu();
    deleteMenuItem = menu.findItem(R.id.action_delete);
    listMenuItem = menu.findItem(R.id.action_list);
    // The screen starts in the idle layout, which matches the false branch of the status callback
    // in i0.
    deleteMenuItem.setVisible(false);
    listMenuItem.setVisible(true);
    return binding.f_4;
  }

  @Override
  public void i0(View view, Bundle savedInstanceState) {
    navController = b.a.b.a.a.z(view);
    // Each status is unboxed as a Boolean. True moves the fab to the end with the stop icon and
    // ends with both menu items hidden. False centers the fab with the mic icon, shows only the
    // list item and asks the list model to reload.
    recordViewModel.recordingStatusData.e(x(), new o() {
      @Override
      public void d(Object status) {
        if ((Boolean) status) {
          RecordFragment.this.binding.toolbar.setFabAlignmentMode(BottomAppBar.FAB_ALIGNMENT_MODE_END);
          RecordFragment.this.binding.fab.setImageResource(R.drawable.ic_stop_white);
          deleteMenuItem.setVisible(true);
          deleteMenuItem.setVisible(false);
          listMenuItem.setVisible(false);
        } else {
          RecordFragment.this.binding.toolbar.setFabAlignmentMode(BottomAppBar.FAB_ALIGNMENT_MODE_CENTER);
          RecordFragment.this.binding.fab.setImageResource(R.drawable.ic_mic_white);
          deleteMenuItem.setVisible(false);
          listMenuItem.setVisible(true);
          listViewModel.loadRecordings();
        }
      }
    });

    // The fab's alignment, which only the status callback sets, serves as the recording state;
    // both paths build an explicit SoundRecorderService intent from the application's base
    // context.
    binding.fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Centered fab means no recording is running
        if (binding.toolbar.getFabAlignmentMode() == BottomAppBar.FAB_ALIGNMENT_MODE_CENTER)
          recordViewModel.application.getBaseContext().startService(
              new Intent(recordViewModel.application.getBaseContext(), SoundRecorderService.class));
        else recordViewModel.application.getBaseContext().stopService(
            new Intent(recordViewModel.application.getBaseContext(), SoundRecorderService.class));
      }
    });

    binding.toolbar.setOnMenuItemClickListener(new Toolbar.f_2() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // Returns true for every item, so ids not matched here are consumed with no action.
        switch (item.getItemId()) {
         case R.id.action_share:
            shareApp(RecordFragment.this);
            break;
          case R.id.action_list:
            navController.e(R.id.action_recordFragment_to_recordingListFragment, null);
            break;
          case R.id.action_settings:
            navController.e(R.id.action_recordFragment_to_settingsFragment, null);
            break;
        }
        return true;
      }
    });
  }

  /**
   * Builds the intent in builder.a with type text/plain, moves any recipient lists and streams
   * into extras, makes the action agree with the stream count, and adds a text extra built from
   * SRApplication.packageName. It then either starts a chooser through B0 or shows a short toast.
   */
  public static void shareApp(RecordFragment fragment) {
    Activity activity = fragment.i();
    ComponentName componentName = activity.getComponentName();
    c.i.d.j builder = new c.i.d.j(activity, componentName);
    builder.a.setType("text/plain");
    // Move the collected recipients and streams into the share intent
    ArrayList<String> recipients = builder.b;
    // Each list is copied only when present, and its builder field is cleared afterwards.
    if (recipients != null) {
      builder.a(Intent.EXTRA_EMAIL, recipients);
      builder.b = null;
    }
    ArrayList<String> ccRecipients = builder.c;
    if (ccRecipients != null) {
      builder.a(Intent.EXTRA_CC, ccRecipients);
      builder.c = null;
    }
    ArrayList<String> bccRecipients = builder.d;
    if (bccRecipients != null) {
      builder.a(Intent.EXTRA_BCC, bccRecipients);
      builder.d = null;
    }
    ArrayList<Uri> streams = builder.e;
    // For example, 3 streams under ACTION_SEND switch to ACTION_SEND_MULTIPLE with all three,
    // while 1 stream under ACTION_SEND_MULTIPLE switches to ACTION_SEND with element 0. A count
    // that already fits the action leaves it alone.
    boolean hasMultipleStreams = streams != null && streams.size() > 1;
    boolean isSendMultiple = Intent.ACTION_SEND_MULTIPLE.equals(builder.a.getAction());
    if (!hasMultipleStreams && isSendMultiple) {
      builder.a.setAction(Intent.ACTION_SEND);
      ArrayList<Uri> singleStream = builder.e;
      if (singleStream != null && !singleStream.isEmpty()) {
        builder.a.putExtra(Intent.EXTRA_STREAM, builder.e.get(0));
      } else {
        builder.a.removeExtra(Intent.EXTRA_STREAM);
      }
      builder.e = null;
    }
    if (hasMultipleStreams && !isSendMultiple) {
      builder.a.setAction(Intent.ACTION_SEND_MULTIPLE);
      ArrayList<Uri> multipleStreams = builder.e;
      if (multipleStreams != null && !multipleStreams.isEmpty()) {
        builder.a.putParcelableArrayListExtra(Intent.EXTRA_STREAM, builder.e);
      } else {
        builder.a.removeExtra(Intent.EXTRA_STREAM);
      }
    }
    Intent shareIntent = builder.a
      .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + SRApplication.packageName);
    // resolveActivity returns null when no installed activity can handle the intent; in that case
    // the toast is shown instead of a chooser.
    if (shareIntent.resolveActivity(fragment.i().getPackageManager()) != null) {
      fragment.B0(Intent.createChooser(shareIntent,"Share App Via"));
    } else {
      Toast.makeText(fragment.l(),"Can't share app", Toast.LENGTH_SHORT).show();
    }
  }

}
