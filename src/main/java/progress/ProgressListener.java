/*
 * Receives the fraction of work done, from 0 to 1. AudioLoader stops reading when this returns
 * false.
 */
package progress;

public interface ProgressListener {
    boolean reportProgress(double fractionComplete);
}
