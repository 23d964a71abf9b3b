/*
 * Abstract base for one row of an auth list. It exposes the delete button, edit button and name
 * text as public final fields, and holds two variables: the OneAuthVO shown in the row and the
 * OneAuthListViewModel that receives its clicks.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.permission.OneAuthListViewModel;

import com.tallevia.etermclouds.wfx.permission.model.OneAuthVO;

public abstract class AuthItemBaseBinding extends ViewDataBinding {

    public final TextView deleteButton;

    public final TextView editButton;

    public final TextView authNameText;

    protected OneAuthVO authItem;

    protected OneAuthListViewModel clickHandler;

    protected AuthItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView deleteButton
        ,TextView editButton
        ,TextView authNameText
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
		this.deleteButton = deleteButton;
		this.editButton = editButton;
		this.authNameText = authNameText;
	}

}
