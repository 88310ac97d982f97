// unreached library method of Creations (an inlined AppCompatActivity.getSupportActionBar)
import base.ActivityDelegate;
import base.DelegateComponent;

    @Override
    public final DelegateComponent getDelegateComponent() {
        // The cast assumes the delegate is an ActivityDelegate, and it is initialized before
        // component is read.
        ActivityDelegate delegate = (ActivityDelegate) getDelegate();
        delegate.ensureInitialized();
        return delegate.component;
    }
