// unreached library cases of app/ui/SortComparator
import android.view.View;

import java.util.WeakHashMap;
                /**
                 * Byte arrays sort by length only, shorter first; two arrays of equal length
                 * compare equal whatever their contents.
                 */
                byte[] lhs = (byte[])o1;
                byte[] rhs = (byte[])o2;
                return lhs.length - rhs.length;

            case 1: {
                View first=(View)o1;
                View second=(View)o2;
                WeakHashMap viewMap = o0.o0_2.a;
                float elevation1 = o0.c0_2.m(first);
                float elevation2 = o0.c0_2.m(second);
                // Descending order: if m gives 8 for the first view and 2 for the second, the
                // result is -1, so the higher value comes first.
                if(elevation1>elevation2) {
                    return -1;
                    }
                if (elevation1 < elevation2) {
                    return 1;
                }
                else {
                    return 0;
                }
            }
            case 2:
            {
                // Only element 0 is compared, so each array needs at least one element; for
                // example {3,…} against {5,…} gives -2, ascending.
                int[] first=(int[])o1;
                int[] second=(int[])o2;
                return(first[0]-second[0]);
            }
            case 3:
            {
                View first=(View)o1;
                View second=(View)o2;
                // Views sort by top edge ascending; tops of 10 and 40 give -30, so the
                // higher-placed view comes first.
                return (first.getTop()- second.getTop());
            }
            case 4: {
                s1.m_2 first=(s1.m_2) o1;
                s1.m_2 second = (s1.m_2)o2;
                // Entries without a view go last, then immediate ones first.
                if ((first.d == null) == (second.d == null)) {
                    // Within the same d-group, entries with a set to true come first; then b sorts
                    // descending (second minus first: b of 5 and 2 gives -3, so the 5 leads), then
                    // c ascending.
                    if (first.a == second.a) {
                        int q1 = second.b;
                        int t1 = first.b;
                        if (t1 != q1) {
                            return (q1 - t1);
                        }
                        int q2 = first.c;
                        int t2 = second.c;
                        if (q2 != t2) {
                            return (q2 - t2);
                        }
                        return 0;
                    }
                    return (first.a ? -1 : 1);
                }
                return (first.d == null ? 1 : -1);
            }
            case 5:{
                w.i first=(w.i) o1;
                w.i second=(w.i)o2;
                // Ascending by field b, computed as a plain difference.
                return (first.b -second.b);
            }
            case 6:{
                Long first=(Long)o1;
                Long second=(Long)o2;
                return (first.compareTo(second));
            }
