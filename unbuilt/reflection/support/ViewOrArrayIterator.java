/*
 * Single iterator over either an object array or a ViewGroup's children, chosen by the kind passed
 * in; position is the index of the next element and starts at 0. hasNext reads the child count on
 * every call, so views added or removed elsewhere change what is left to visit.
 */
package reflection.support;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.CollectionMarker;

// kind 0 walks an Object[]; any other kind walks the children of a ViewGroup
public final class ViewOrArrayIterator implements Iterator, CollectionMarker {
    public int position;
    public final Object target;
    public final int kind;


    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < ((Object[]) this.target).length;
            default:
                return this.position < ((ViewGroup) this.target).getChildCount();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                try {
                    return ((Object[]) target)[position++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoing the increment keeps position at the array length, so every later
                    // call fails the same way.
                    position--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default: {
                View v = ((ViewGroup) target).getChildAt(position++);
                // getChildAt gives null past the end; in that case position stays advanced.
                if (v == null) throw new IndexOutOfBoundsException();
                return v;
            }
        }
    }

    @Override
    public final void remove() {
        // For views, removes the child last returned by next and steps position back, so the child
        // that slides into that index comes next: after next returned index 2, remove deletes
        // child 2 and the next call returns the former child 3. Arrays are read-only.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                ((ViewGroup) target).removeViewAt(--position);
        }
    }

    public ViewOrArrayIterator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
