/*
 * Coordinates GroupEntry objects on ViewGroups. attach captures a copy of an entry on a ready
 * group, pauses the entries already running there and defers the rest to the group's next
 * pre-draw. On pre-draw the copy is recorded in a per-thread map, captured again, and started
 * after the earlier entries resume. If the group detaches first, the paused entries resume and the
 * copy is cleared. The static attachedGroups list marks groups with a pending attach and keeps a
 * second attach on the same group from starting.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class GroupEntryManager {
   /**
    * Template used when attach receives a null entry; attach always works on a copy of whichever
    * entry it uses.
    */
   private static GroupEntry defaultEntry = new DefaultGroupEntry();
   /**
    * Each thread holds its map only weakly, so the map can be collected, and getGroupMap then
    * starts an empty one.
    */
   private static ThreadLocal<WeakReference<CompactMap<ViewGroup, ArrayList<GroupEntry>>>> memoryHolder = new ThreadLocal();
   /**
    * Static and shared across threads, unlike the map; a group stays in it from attach until its
    * listener fires.
    */
   static ArrayList<ViewGroup> attachedGroups = new ArrayList();

   public GroupEntryManager() {
      new CompactMap();
      new CompactMap();
   }

   // Per-thread map of entries by group, recreated once the weak reference has been cleared.
   static CompactMap<ViewGroup, ArrayList<GroupEntry>> getGroupMap() {
      CompactMap map = null;
      WeakReference reference = (WeakReference)memoryHolder.get();
      if (reference != null) {
         map = (CompactMap)reference.get();
      }

      // When the map was collected or this thread never had one, a fresh empty map replaces it,
      // and any entries recorded before are forgotten.
      if (map == null) {
         map = new CompactMap();
         reference = new WeakReference(map);
         memoryHolder.set(reference);
      }

      return map;
   }

   public static void attach(ViewGroup group, GroupEntry entry) {
      // A group that is already pending, or that ViewState does not report as ready, is ignored
      // without pausing or capturing anything.
      if (!attachedGroups.contains(group) && ViewState.isReady(group)) {
         attachedGroups.add(group);
         if (entry == null) {
            entry = defaultEntry;
         }

         GroupEntry copy = entry.copy();
         ArrayList running = (ArrayList)getGroupMap().get(group);
         if (running != null && running.size() > 0) {
            // Every entry already running on the group is paused before the copy captures the
            // group's starting state.
            for(Iterator iterator = running.iterator(); iterator.hasNext(); ((GroupEntry)iterator.next()).pause(group)) {
            }
         }

         if (copy != null) {
            copy.capture(group, true);
         }

         // The exit action of the holder stored under this tag runs only when the root view's tag
         // refers to the same holder; the group's tag is cleared either way.
         SharedState.Holder current = (SharedState.Holder)group.getTag(2131297611);
         if (current != null && (SharedState.Holder)current.rootView.getTag(2131297611) == current) {
            Runnable exitAction = current.exitAction;
            if (exitAction != null) {
               exitAction.run();
            }
         }

         group.setTag(2131297611, (Object)null);
         if (copy != null && group != null) {
            // One listener object handles both events, and whichever fires first unregisters it
            // from both, so only one of the two paths runs.
            GroupEntryManager.AttachListener listener = new GroupEntryManager.AttachListener(copy, group);
            group.addOnAttachStateChangeListener(listener);
            group.getViewTreeObserver().addOnPreDrawListener(listener);
         }

      }
   }

   /**
    * Finishes or cancels one pending attach: the first pre-draw starts the entry, and a detach
    * before that undoes the pause.
    */
   static final class AttachListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
      ViewGroup group;
      private GroupEntry entry;

      @Override
      public final void onViewAttachedToWindow(View view) {
      }

      AttachListener(GroupEntry entry, ViewGroup group) {
         this.entry = entry;
         this.group = group;
      }

      @Override
      public final void onViewDetachedFromWindow(View view) {
         this.group.getViewTreeObserver().removeOnPreDrawListener(this);
         this.group.removeOnAttachStateChangeListener(this);
         GroupEntryManager.attachedGroups.remove(this.group);
         ArrayList running = (ArrayList)GroupEntryManager.getGroupMap().get(this.group);
         if (running != null && running.size() > 0) {
            Iterator iterator = running.iterator();

            while(iterator.hasNext()) {
               GroupEntry other = (GroupEntry)iterator.next();
               other.resume(this.group);
            }
         }

         this.entry.clear(true);
      }

      @Override
      public final boolean onPreDraw() {
         this.group.getViewTreeObserver().removeOnPreDrawListener(this);
         this.group.removeOnAttachStateChangeListener(this);
         // If the group is no longer pending, nothing is started; returning true still lets the
         // draw go ahead.
         if (!GroupEntryManager.attachedGroups.remove(this.group)) {
            return true;
         } else {
            CompactMap map = GroupEntryManager.getGroupMap();
            ArrayList entries = (ArrayList)map.get(this.group);
            ArrayList previous = null;
            if (entries == null) {
               entries = new ArrayList();
               map.put(this.group, entries);
            } else if (entries.size() > 0) {
               // The snapshot is taken before the new entry is added, so the resume loop below
               // covers only the entries that attach paused.
               previous = new ArrayList(entries);
            }

            entries.add(this.entry);
            // When the entry ends, it is removed from the group's list and drops this listener, so
            // a finished entry leaves no record behind.
            this.entry.addListener(new EntryListener() {
               @Override
               public final void onEntryEnd(GroupEntry ended) {
                  ((ArrayList)map.get(GroupEntryManager.AttachListener.this.group)).remove(ended);
                  ended.removeListener(this);
               }
            });
            // The second capture, with false, runs after layout and before the other entries
            // resume and this one starts.
            this.entry.capture(this.group, false);
            if (previous != null) {
               Iterator iterator = previous.iterator();

               while(iterator.hasNext()) {
                  GroupEntry other = (GroupEntry)iterator.next();
                  other.resume(this.group);
               }
            }

            this.entry.start(this.group);
            return true;
         }
      }
   }
}
