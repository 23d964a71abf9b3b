/*
 * Abstract binding for a passenger form row: three edit fields, six labels and a details layout,
 * all exposed as public fields, plus a protected TicketPassengerModel that subclasses set through
 * setTicketPassenger.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.chunqiu.model.TicketPassengerModel;

public abstract class TicketPassengerBinding extends ViewDataBinding {
  public final EditText nameInput;

  public final TextView nameLabel;

  public final TextView idLabel;

  public final LinearLayout detailsLayout;

  public final TextView typeLabel;

  public final TextView statusLabel;

  public final EditText numberInput;

  public final TextView countLabel;

  public final EditText extraInput;

  public final TextView extraLabel;

  /**
   * Holds the passenger model; only this class and its subclasses can read or replace it.
   */
  protected TicketPassengerModel mTicketPassenger;

  /**
   * The subclass passes in the views it found in the inflated layout, and the constructor keeps
   * them in the final fields for direct access.
   */
  protected TicketPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameInput, TextView nameLabel, TextView idLabel, LinearLayout detailsLayout,
      LinearLayout labelLayout, TextView typeLabel, TextView statusLabel, EditText numberInput,
      TextView countLabel, EditText extraInput, TextView extraLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.idLabel = idLabel;
    this.detailsLayout = detailsLayout;
    this.typeLabel = typeLabel;
    this.statusLabel = statusLabel;
    this.numberInput = numberInput;
    this.countLabel = countLabel;
    this.extraInput = extraInput;
    this.extraLabel = extraLabel;
  }

  public abstract void setTicketPassenger(TicketPassengerModel ticketPassenger);
}
