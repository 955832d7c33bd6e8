package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Child elements in any order. Each slot names a binding class, tried through its static
 * isMatch(RStack) and built through its (RStack) constructor, and how often it may occur: "?" at
 * most once, "*" any number of times. Matching takes children off the stack while a slot accepts
 * the next one; the children no slot accepts stay on it, for the caller to check.
 */
public class RInterleave {

    private final RStack stack_;

    private final List<Slot> slots_ = new ArrayList<Slot>();

    public RInterleave(RStack stack) {
        stack_ = stack;
    }

    public void addElementSlot(Class type, String occurs) {
        slots_.add(new Slot(type, occurs));
    }

    /**
     * A slot whose class stands for a choice of elements; it is matched the same way.
     */
    public void addHedgeSlot(Class type, String occurs) {
        addElementSlot(type, occurs);
    }

    /**
     * Takes children while a slot accepts them. No "?" or "*" slot needs a child, so the slots
     * always match; whether children are left is for the caller to check on the stack.
     */
    public boolean isMatch() {
        boolean taken = true;
        while (taken && !stack_.isEmptyElement()) {
            taken = false;
            for (Slot slot : slots_) {
                if ((slot.many_ || slot.values_.isEmpty()) && slot.matches(stack_)) {
                    slot.values_.add(slot.make(stack_));
                    taken = true;
                    break;
                }
            }
        }
        return true;
    }

    /**
     * The binding taken by the slot of type, or null.
     */
    public Object getProperty(Class type) {
        List<Object> values = getSlot(type).values_;
        return values.isEmpty() ? null : values.get(0);
    }

    /**
     * The bindings taken by the slot of type, as an array of type.
     */
    public Object[] getPropertyList(Class type) {
        List<Object> values = getSlot(type).values_;
        return values.toArray((Object[])Array.newInstance(type, values.size()));
    }

    private Slot getSlot(Class type) {
        for (Slot slot : slots_) {
            if (slot.type_ == type) {
                return slot;
            }
        }
        throw new IllegalArgumentException("no slot for " + type.getName());
    }

    private static final class Slot {
        final Class type_;
        final boolean many_;
        final List<Object> values_ = new ArrayList<Object>();

        Slot(Class type, String occurs) {
            type_ = type;
            many_ = occurs.equals("*");
        }

        boolean matches(RStack stack) {
            try {
                return ((Boolean)type_.getMethod("isMatch", RStack.class).invoke(null, stack)).booleanValue();
            } catch (ReflectiveOperationException e) {
                throw failure(e);
            }
        }

        Object make(RStack stack) {
            try {
                return type_.getConstructor(RStack.class).newInstance(stack);
            } catch (ReflectiveOperationException e) {
                throw failure(e);
            }
        }

        /**
         * The binding's own unchecked exception as it is; any other failure as unchecked.
         */
        private RuntimeException failure(ReflectiveOperationException e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            if (cause instanceof Error) {
                throw (Error)cause;
            }
            if (cause instanceof RuntimeException) {
                return (RuntimeException)cause;
            }
            return new IllegalStateException(type_.getName() + " cannot be matched as a binding", cause);
        }
    }
}
