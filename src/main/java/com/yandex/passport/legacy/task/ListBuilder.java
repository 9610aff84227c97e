/*
 * Accumulates elements into an ArrayList, either one at a time or by spreading arrays,
 * collections, iterables and iterators through addAll.
 */
package com.yandex.passport.legacy.task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class ListBuilder {

  public final ArrayList list;

  /**
   * Every kind starts the same empty list with default capacity.
   */
  public ListBuilder(int kind, boolean flag) {
    switch (kind) {
      case 2:
        list = new ArrayList();
        return;
      default:
        list = new ArrayList();
        return;
    }
  }

  public ListBuilder(int initialSize) {
    list = new ArrayList(initialSize);
  }

  public void add(Object element) {
    list.add(element);
  }

  public void addAll(Object elements) {
    // null adds nothing.
    if (elements == null) {
      return;
    }
    if (elements instanceof Object[]) {
      Object[] array = (Object[]) elements;
      if (array.length == 0) {
        return;
      }
      // Grows once to fit the whole array before the bulk copy.
      list.ensureCapacity(list.size() + array.length);
      Collections.addAll(list, array);
      return;
    }
    // Checked before Iterable, since every Collection is Iterable, so collections take the bulk
    // path.
    if (elements instanceof Collection) {
      list.addAll((Collection) elements);
      return;
    }
    if (elements instanceof Iterable) {
      for (final Object e : (Iterable) elements) {
        list.add(e);
      }
      return;
    }
    // The iterator is drained, leaving it exhausted for the caller.
    if (elements instanceof Iterator) {
      final Iterator iterator = (Iterator) elements;
      while (iterator.hasNext()) {
        list.add(iterator.next());
      }
      return;
    }

    // Anything else throws, including primitive arrays such as int[], which are not Object[].
    throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(elements.getClass()));
  }
}
