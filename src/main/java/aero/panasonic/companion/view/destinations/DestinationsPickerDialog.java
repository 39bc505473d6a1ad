/*
 * Shows a list of destinations in a dialog and reports which one the user taps. newInstance keeps
 * the list and the callback in fields and also saves a copy of the list in the arguments. If the
 * fragment is re-created, onCreateView rebuilds from those arguments. Each row's click goes to the
 * holder, then to this dialog's onSelected, which closes the dialog before passing the destination
 * to the outer callback. onResume sets the window's size each time the dialog becomes visible.
 */
package aero.panasonic.companion.view.destinations;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.destination.Destination;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DestinationsPickerDialog extends DialogFragment implements DestinationSelectedCallback {

    /**
     * Key for the serialized copy of the list in the arguments Bundle.
     */
    private static final String ARG_DESTINATIONS = "destinations";

    private RecyclerView recyclerView;

    /**
     * Held only in memory. After re-creation it is set from the host activity, or stays null.
     */
    private DestinationSelectedCallback callback;
    private List<Destination> destinations;

    /**
     * destinations is also stored in the arguments Bundle, so a re-created dialog lists it again;
     * the callback cannot be stored there. destinations must be non-null because the adapter calls
     * size() on it. callback may be null.
     */
    public static DestinationsPickerDialog newInstance(DestinationSelectedCallback callback, final List<Destination> destinations) {
        DestinationsPickerDialog fragment = new DestinationsPickerDialog();
        Bundle arguments = new Bundle();
        // Copied into an ArrayList so that a Serializable list is stored, whatever List type the
        // caller passed. Each Destination must also be serializable once the Bundle is saved.
        arguments.putSerializable(ARG_DESTINATIONS, new ArrayList<>(destinations));
        fragment.setArguments(arguments);
        fragment.callback = callback;
        // Keeps the caller's own list, not the copy. The adapter therefore shows that list until
        // the fragment is re-created.
        fragment.destinations = destinations;
        return fragment;
    }

    /**
     * The framework re-creates fragments through this public no-argument constructor. That path
     * leaves destinations null, which onCreateView detects.
     */
    public DestinationsPickerDialog() {
        super();
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The width is a fixed dimension resource in pixels and the height wraps the rows. This is
        // set on every resume, after the dialog window exists.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = getResources().getDimensionPixelSize(R.dimen.pacm_dialog_max_width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
        // Keeps the keyboard hidden on entry and lets the window resize if the keyboard opens.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Removes the title bar and makes the window transparent, so only the inflated layout's
        // own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Passing the container with attach set to false gives the view its layout parameters
        // without adding it. The dialog adds the view itself.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.pacm_fragment_destinations_picker, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        Bundle bundle = getArguments();
        if (destinations == null) {
            // Re-created by the system (rotation, process restore): the list comes back from the
            // arguments, and the host activity, when it is a DestinationSelectedCallback, gets the choice.
            destinations = (List<Destination>) bundle.getSerializable(ARG_DESTINATIONS);
            if (getActivity() instanceof DestinationSelectedCallback) {
                callback = (DestinationSelectedCallback) getActivity();
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The dialog passes itself as the callback, so a tap always goes through onSelected and
        // the dialog is dismissed.
        recyclerView.setAdapter(new DestinationAdapter(getActivity(), destinations, this));

        return v;
    }

    @Override
    public void onSelected(Destination destination) {
        // The dialog is dismissed before the callback runs. With a null callback the dialog still
        // closes, and the choice is dropped.
        dismiss();
        if (callback != null) {
            callback.onSelected(destination);
        }
    }

    /**
     * Holds one destination row and restyles it to mark whether it is the current destination.
     */
    static class DestinationHolder extends RecyclerView.ViewHolder {
        private TextView current_destination;
        private TextView city;
        private View bullet;
        private ImageView target;

        public DestinationHolder(ViewGroup viewRoot, LayoutInflater inflater) {
            // Each holder inflates its own cell, and findViewById runs once here rather than on
            // every bind.
            super(inflater.inflate(R.layout.pacm_destination_item_cell, viewRoot, false));
            current_destination = itemView.findViewById(R.id.current_destination);
            city = itemView.findViewById(R.id.city);
            bullet = itemView.findViewById(R.id.bullet);
            target = itemView.findViewById(R.id.target);
        }

        public void bind(final Destination destination, final DestinationSelectedCallback callback) {
            // For the current destination, the label is visible, the city uses the primary colour,
            // the bullet is INVISIBLE (its space is kept) and the target is shown. For any other
            // destination, the label is GONE, the city uses black_54, the bullet shows and the
            // target is INVISIBLE.
            current_destination.setVisibility(destination.isCurrent() ? View.VISIBLE : View.GONE);

            city.setText(destination.getCity());
            city.setTextColor(itemView.getContext().getResources().getColor(destination.isCurrent() ? R.color.pacm_primary : R.color.pacm_black_54));
            bullet.setVisibility(destination.isCurrent() ? View.INVISIBLE : View.VISIBLE);
            target.setVisibility(destination.isCurrent() ? View.VISIBLE : View.INVISIBLE);

            itemView.setTag(destination);
            // Each bind sets a new listener in place of the old one. A recycled holder therefore
            // reports the destination it was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onSelected(destination);
                }
            });
        }
    }

    /**
     * Reads the list it is given directly, without a copy, so the list must be non-null and
     * unchanged while the dialog shows.
     */
    static class DestinationAdapter extends RecyclerView.Adapter<DestinationHolder> {

        private final List<Destination> destinations;
        private final LayoutInflater layoutInflater;
        private final DestinationSelectedCallback callback;

        public DestinationAdapter(Context context, List<Destination> destinations, DestinationSelectedCallback callback) {
            this.destinations = destinations;
            this.layoutInflater = LayoutInflater.from(context);
            this.callback = callback;
        }

        @Override
        public DestinationHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The view type is ignored, because every row uses the same cell layout.
            return new DestinationHolder(viewGroup, layoutInflater);
        }

        @Override
        public void onBindViewHolder(DestinationHolder viewHolder, int i) {
            viewHolder.bind(destinations.get(i), callback);
        }

        @Override
        public int getItemCount() {
            return destinations.size();
        }
    }
}
