package com.google.protobuf;

import java.util.Arrays;
import java.util.RandomAccess;

public final class b1_2<E> extends c_2<E> implements RandomAccess {

  /**
   * Shared immutable empty list.
   */
  public static final b1_2<Object> F;

  static {
    F = new b1_2<Object>(0, new Object[0]);
    F.C = false;
  }

  /**
   * The backing store for the list.
   */
  public E[] D;

  /**
   * The size of the list distinct from the length of the array. That is, it is the number of
   * elements set in the list.
   */
  public int E;

  /**
   * Creates a list backed by the given array, holding the given number of elements.
   */
  public b1_2(int size, Object[] array) {
    // The array is stored as given, not copied, and size is not checked against its length. Slots
    // from size upward are spare capacity.
    this.D = (E[]) array;
    this.E = size;
  }

  @Override
  public final x_2.d_2 o(int minCapacity) {
    // A capacity below the current size is rejected, since copyOf would drop elements.
    if (minCapacity < E) {
      throw new IllegalArgumentException();
    }

    // Returns a new list with the same elements and leaves this one unchanged.
    Object[] newArray = Arrays.copyOf(D, minCapacity);
    return new b1_2<>(E, newArray);
  }

  @Override
  public final boolean add(E element) {
    d();

    if (E == D.length) {
      // The +1 lets an empty array grow. Capacities go 0, 1, 2, 4, 7, 11.
      int newCapacity = E * 3 / 2 + 1;
      D = Arrays.copyOf(D, newCapacity);
    }

    D[E++] = element;
    ++modCount;
    return true;
  }

  @Override
  public final E get(int index) {
    e(index);
    return D[index];
  }

  @Override
  public final int size() {
    return E;
  }

  @Override
  public final void add(int index, E element) {
    d();

    // An index equal to the size is allowed and appends.
    if (index < 0 || index > E) {
      throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + E);
    }

    // With spare room the tail shifts in place. Otherwise the array grows, and both halves are
    // copied around a gap at index in one pass.
    if (E < D.length) {
      // Shift everything over to make room
      System.arraycopy(D, index, D, index + 1, E - index);
    } else {
      // Resize to 1.5x the size
      int newCapacity = ((E * 3) / 2) + 1;
      Object[] newArray = new Object[newCapacity];

      // Copy the first part directly
      System.arraycopy(D, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(D, index, newArray, index + 1, E - index);
      D = (E[]) newArray;
    }

    D[index] = element;
    E++;
    modCount++;
  }

  @Override
  public final E remove(int index) {
    d();
    e(index);
    E value = D[index];

    // Removing the last element needs no shift.
    if (index < E - 1) {
      System.arraycopy(D, index + 1, D, index, E - index - 1);
    }

    E--;
    ++modCount;
    return value;
  }

  @Override
  public final E set(int index, E element) {
    d();
    e(index);
    E toReturn = D[index];
    D[index] = element;
    ++modCount;
    return toReturn;
  }

  public final void e(int index) {
    // Only 0 to size-1 are valid indexes; slots past size are capacity, not elements.
    if (index < 0 || index >= E) {
      throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + E);
    }
  }
}
