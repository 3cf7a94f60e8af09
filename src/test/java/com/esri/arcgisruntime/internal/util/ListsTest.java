/*
 * Checks the listenable list wrappers over core vectors and arrays. Each is checked for
 * write-through, listener events, uniqueness, a change hook and read-only behaviour. recorder
 * appends each event to events, a field shared within a test.
 */
package com.esri.arcgisruntime.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

  private final List<ListChangedEvent<Object>> events = new ArrayList<>();
  private final ListChangedListener<Object> recorder = events::add;

  @Test
  @SuppressWarnings("unchecked")
  public void vectorListKeepsItsItemsInOrderAndTellsListeners() {
    CoreVector vector = new CoreVector(CoreElementType.NONE);
    CoreVectorList list = new CoreVectorList(vector);
    list.addListChangedListener(recorder);

    // Trace: add b gives [b], insert a at 0 gives [a, b], set index 1 gives [a, c], and remove(0)
    // gives [c] and returns a. The later add of d is not recorded because the listener is gone.
    list.add("b");
    list.add(0, "a");
    list.set(1, "c");
    Object removed = list.remove(0);
    list.removeListChangedListener(recorder);
    list.add("d");

    assertEquals(Arrays.asList("c", "d"), new ArrayList<Object>(list));
    // The list writes through to the backing vector, which ends with two elements.
    assertEquals(2, vector.getSize());
    assertEquals("a", removed);
    // Three events from four changes: the set produced none. Event 1 is the insert of a at 0, and
    // event 2 is its removal.
    assertEquals(3, events.size());
    assertEquals(ListChangedEvent.Action.ADDED, events.get(1).getAction());
    assertEquals(0, events.get(1).getIndex());
    assertEquals(Arrays.asList("a"), events.get(1).getItems());
    assertEquals(ListChangedEvent.Action.REMOVED, events.get(2).getAction());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void uniqueListRejectsNullAndDuplicatesUnderItsTag() {
    // The tag "overlay" is used in the duplicate message.
    UniqueListenableList list = new UniqueListenableList(new CoreVector(CoreElementType.NONE), "overlay");
    list.add("first");

    IllegalArgumentException duplicate = assertThrows(IllegalArgumentException.class, () -> list.add("first"));
    assertThrows(IllegalArgumentException.class, () -> list.add(null));
    // The message is the tag followed by " is already in the list.".
    assertEquals("overlay is already in the list.", duplicate.getMessage());
    // Both rejected adds leave the list unchanged.
    assertEquals(1, list.size());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void notifyingListCallsItsHookAfterEachChange() {
    int[] changes = new int[1];
    // onCacheChanged runs once after each change: add, set and clear give 3 calls.
    NotifyingCoreVectorList list = new NotifyingCoreVectorList(new CoreVector(CoreElementType.NONE)) {
      @Override
      public void onCacheChanged() {
        changes[0]++;
      }
    };

    list.add("a");
    list.set(0, "b");
    list.clear();

    assertEquals(3, changes[0]);
    assertTrue(list.isEmpty());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void observableArrayListReportsElementsTheCoreAddsAndRemoves() {
    CoreArrayObservable array = new CoreArrayObservable();
    // The list mirrors the core array. Changes made on the array itself are reported to listeners,
    // while the list refuses changes made through it.
    ObservableCoreArrayList list = new ObservableCoreArrayList(null, array);
    list.addListChangedListener(recorder);

    array.add(CoreElement.fromObject("core value"));
    array.removeAt(0);

    assertEquals(2, events.size());
    assertEquals(ListChangedEvent.Action.ADDED, events.get(0).getAction());
    assertEquals(ListChangedEvent.Action.REMOVED, events.get(1).getAction());
    assertThrows(UnsupportedOperationException.class, () -> list.add("x"));
  }

  @Test
  public void emptyAndWrappedArrayListsCannotBeChanged() {
    EmptyListenableList empty = new EmptyListenableList();
    // Wrapping null gives an empty list that refuses changes.
    List<?> wrapped = CoreArrayList.wrap(null);

    assertTrue(empty.isEmpty());
    assertTrue(wrapped.isEmpty());
    assertThrows(UnsupportedOperationException.class, () -> empty.add("x"));
    assertThrows(UnsupportedOperationException.class, () -> wrapped.clear());
  }
}
