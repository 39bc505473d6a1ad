package aero.panasonic.companion.view.widget.toolbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import java.util.List;

/** The entries of the toolbar's section spinner (news providers, shopping catalogues). */
public class ToolBarSpinnerAdapter extends ArrayAdapter<String> {

  private int selectedPosition;

  public ToolBarSpinnerAdapter(Context context, List<String> items) {
    super(context, android.R.layout.simple_spinner_item, items);
    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  }

  /** The entry currently chosen, shown activated in the drop-down. */
  public int getSelectedPosition() {
    return selectedPosition;
  }

  public void setSelectedPosition(int position) {
    selectedPosition = position;
    notifyDataSetChanged();
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    View view = super.getDropDownView(position, convertView, parent);
    view.setActivated(position == selectedPosition);
    return view;
  }
}
