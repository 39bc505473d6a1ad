/*
 * Runs the sign-in form that gathers a first name, last name, email, optional loyalty number and a
 * privacy-policy tick box, then stores them and moves on to the start screen. onCreateInternal
 * injects the dependencies, wires the views and builds the agreement text, whose policy link
 * behaviour comes from PrivacyPolicyVisitor. Every edit to the name or email fields and every tap
 * on the tick box calls preValidateFields, which recolours the button without showing errors. The
 * button calls getStarted, which validates again with errors shown before writing to
 * UserDataStore. The form contents and tick state survive recreation through the Bundle keys
 * below.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.WebScreenIntentDefinition;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.ActivityLinkInfoItem;
import aero.panasonic.companion.view.appinfo.BrowserLaunchInfoItem;
import aero.panasonic.companion.view.appinfo.InfoItemVisitor;
import aero.panasonic.companion.view.appinfo.MyAccountInfoItem;
import aero.panasonic.companion.view.appinfo.ParentalControlsInfoItem;
import aero.panasonic.companion.view.appinfo.VersionNumberInfoItem;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.infoscreen.HtmlLinkInfoItem;
import aero.panasonic.companion.view.infoscreen.WebViewLinkInfoItem;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.widget.BasicEntryField;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

/**
 * Login screen that collects the user's details and the privacy policy agreement.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Bundle keys for the four text entries and the tick-box state; onSaveInstanceState writes
     * them and onRestoreInstanceState reads them back under the same names.
     */
    private static final String EXTRA_FIRST_NAME = "firstName";
    private static final String EXTRA_LAST_NAME = "lastName";
    private static final String EXTRA_EMAIL_ADDRESS = "emailAddress";
    private static final String EXTRA_LOYALTY_NUMBER = "loyaltyNumber";
    private static final String EXTRA_PRIVACY_POLICY = "privacyPolicy";
    
    private BasicEntryField fieldFirstName;
    private BasicEntryField fieldLastName;
    private BasicEntryField fieldEmailAddress;
    private BasicEntryField fieldLoyaltyNumber;
    /**
     * The tick box keeps its agreed state in the view's selected flag, which validateFields and
     * onSaveInstanceState both read.
     */
    private ImageView check;
    private TextView btnGetStarted;
	private TextView agree_to_pp;

	/**
	 * Told about this screen's creation and destruction; the injected value may be View.EMPTY,
	 * whose callbacks do nothing.
	 */
	@Inject
	View view;

	/**
	 * Called only from getStarted, after the fields validate and the user data is stored.
	 */
	@Inject
	LaunchActivityHelper launchActivityHelper;
	
	@Override
	protected void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);
		ContainerManager.getInstance().getComponent().inject(this);
		setDelegates(announcementDelegateFactory.create(this), connectivityDelegateFactory.create(this));
		setContentView(R.layout.pacm_activity_login);

		fieldFirstName = (BasicEntryField) findViewById(R.id.field_first_name);
		fieldLastName = (BasicEntryField) findViewById(R.id.field_last_name);
		fieldEmailAddress = (BasicEntryField) findViewById(R.id.field_email_address);
		fieldLoyaltyNumber = (BasicEntryField) findViewById(R.id.field_loyalty_number);
		// GONE removes the loyalty field from the layout, but its entry is still read, saved and
		// stored in getStarted.
		fieldLoyaltyNumber.setVisibility(appConfiguration.hideLoyaltyNumber() ? android.view.View.GONE : android.view.View.VISIBLE);
		check = (ImageView) findViewById(R.id.check);
		btnGetStarted = (TextView) findViewById(R.id.btn_get_started);
		agree_to_pp = (TextView) findViewById(R.id.agree_to_pp);


		// Each tap toggles the agreement state and recolours the button through check().
		check.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				check();
			}
		});
		
		btnGetStarted.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				getStarted();
			}
		});
		
		// Every keystroke re-runs the silent validation, so the button colour always matches the
		// current form; only onTextChanged does work.
		TextWatcher watcher = new TextWatcher() {
		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		    }

		    @Override
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		    	preValidateFields();
		    }

		    @Override
		    public void afterTextChanged(Editable s) {
		    }
		};
		
		// add the TextWatcher to the name and email fields
		fieldFirstName.addTextChangedListener(watcher);
		// The loyalty field gets no watcher, so editing it never changes the button colour.
		fieldLastName.addTextChangedListener(watcher);
		fieldEmailAddress.addTextChangedListener(watcher);

		// the privacy policy link text
		String privacyPolicyText = getString(R.string.pacm_privacy_policy);
		// place the link text into the format string
		String infographicIntro = getString(R.string.pacm_login_privacy_policy,privacyPolicyText);
		// convert to spannable
		Spanned spannedContent = Html.fromHtml(infographicIntro);
		// Wrapping in a new Spannable makes the text mutable, so removeUnderlines and setSpan can
		// change its spans.
		Spannable spannableContent =
		    Spannable.Factory.getInstance().newSpannable(spannedContent);
		// remove underlines to keep our theme look
		spannableContent = removeUnderlines(spannableContent);

		// linkify the privacy policy text
		int start = infographicIntro.indexOf(getString(R.string.pacm_privacy_policy));
		int end = start + getString(R.string.pacm_privacy_policy).length();
		// The configured item picks the click behaviour through PrivacyPolicyVisitor; item kinds
		// that return null fail the instanceof test, so the text is shown without a link.
		Object span = appConfiguration.loginPrivacyPolicyInfoConfiguration().accept(new PrivacyPolicyVisitor(this));
		if(span instanceof ClickableSpan) {
		    spannableContent.setSpan(span, start, end,
		      Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}

		agree_to_pp.setText(spannableContent);
		// crucial to make links clickable
		agree_to_pp.setMovementMethod(LinkMovementMethod.getInstance());
		// Runs last, once the layout, listeners and agreement text are in place.
		view.onCreate(this);
	}

	@Override
	protected void onDestroyInternal() {
		super.onDestroyInternal();
		// Runs after the base class teardown, mirroring the onCreate call made at the end of
		// setup.
		view.onDestroy(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString(EXTRA_FIRST_NAME, fieldFirstName.getEntry());
		outState.putString(EXTRA_LAST_NAME, fieldLastName.getEntry());
		outState.putString(EXTRA_EMAIL_ADDRESS, fieldEmailAddress.getEntry());
		outState.putString(EXTRA_LOYALTY_NUMBER, fieldLoyaltyNumber.getEntry());
		// Only the selected flag is saved; the icon is rebuilt from it on restore.
		outState.putBoolean(EXTRA_PRIVACY_POLICY, check.isSelected());
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null){
			fieldFirstName.setEntry(savedInstanceState.getString(EXTRA_FIRST_NAME));
			fieldLastName.setEntry(savedInstanceState.getString(EXTRA_LAST_NAME));
			fieldEmailAddress.setEntry(savedInstanceState.getString(EXTRA_EMAIL_ADDRESS));
			fieldLoyaltyNumber.setEntry(savedInstanceState.getString(EXTRA_LOYALTY_NUMBER));
			// Rebuilds the icon from the saved flag with the same drawables check() uses, so a
			// restored box looks like a tapped one.
			if (savedInstanceState.getBoolean(EXTRA_PRIVACY_POLICY)){
				check.setSelected(true);
				check.setImageDrawable(VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_check_selected, R.color.pacm_black_54));
			}
			else{
				check.setSelected(false);
				check.setImageDrawable(VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_check_normal, R.color.pacm_black_54));
			}
		}
	}

	/**
	 * Swaps each URLSpan for a URLSpanNoUnderline with the same URL and range, so links from the
	 * HTML string keep working but lose their underline. The Spannable is changed in place and the
	 * same instance is returned; text without links comes back unchanged.
	 */
	public Spannable removeUnderlines(Spannable p_Text) {
	  // Spans are collected before the loop, so the replacement spans added inside it are not
	  // visited again.
	  URLSpan[] spans = p_Text.getSpans(0, p_Text.length(), URLSpan.class);

	  for(URLSpan span:spans) {
	    int start = p_Text.getSpanStart(span);
	    int end = p_Text.getSpanEnd(span);
	    p_Text.removeSpan(span);
	    span = new URLSpanNoUnderline(span.getURL());
	    p_Text.setSpan(span, start, end, 0);
	  }
	  return p_Text;
	}

	/**
	 * Link span that draws in the normal link style but without an underline.
	 */
	private class URLSpanNoUnderline extends URLSpan {
	  public URLSpanNoUnderline(String p_Url) {
	    super(p_Url);
	  }

	  @Override public void updateDrawState(@NonNull TextPaint ds) {
	    // super.updateDrawState runs first because it turns the underline on; switching it off
	    // afterwards is what removes it.
	    super.updateDrawState(ds);
	    ds.setUnderlineText(false);
	  }
	}
	
	/**
	 * Turns the configured privacy-policy item into a ClickableSpan for the three link kinds (HTML
	 * notice, web view, external browser) and into null for the rest. Each span draws in the link
	 * colour without an underline; activity is the context passed when building intents.
	 */
	private class PrivacyPolicyVisitor implements InfoItemVisitor {
		LoginActivity activity;
		public PrivacyPolicyVisitor(LoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public Object visit(final HtmlLinkInfoItem htmlLink) {
			return new ClickableSpan() {
					@Override
					public void onClick(@NonNull android.view.View pressedWidget) {
						// Opens NoticeActivity with the item's title, HTML source and zone name.
						startActivity(NoticeActivity.newIntent(activity, htmlLink.getTitleSource(), htmlLink.getHtmlSource(), htmlLink.getZoneName()));
					}

					@Override
					public void updateDrawState(@NonNull TextPaint ds) {
						ds.setUnderlineText(false);
						ds.setColor(ds.linkColor);
					}
			};
		}

		@Override
		public Object visit(final ActivityLinkInfoItem infoItem) {
			return null;
		}

		@Override
		public Object visit(final WebViewLinkInfoItem webViewInfoLink) {
			return new ClickableSpan() {
					@Override
					public void onClick(@NonNull android.view.View pressedWidget) {
						// topLevel(false) marks the web screen as opened from this one rather than
						// as a top-level screen.
						WebScreenIntentDefinition webIntentDefinition = new WebScreenIntentDefinition.Builder()
								.titleSource(webViewInfoLink.getTitleSource())
								.urlSource(webViewInfoLink.getUrlSource())
								.topLevel(false)
								.build();
						startActivity(WebActivity.createIntent(activity, webIntentDefinition));
					}

					@Override
					public void updateDrawState(@NonNull TextPaint ds) {
						ds.setUnderlineText(false);
						ds.setColor(ds.linkColor);
					}
			};
		}

		@Override
		public Object visit(final BrowserLaunchInfoItem browserLaunchInfoItem) {
			return new ClickableSpan() {
					@Override
					public void onClick(@NonNull android.view.View pressedWidget) {
						// The URL source is resolved to a string by stringResolver before parsing,
						// and ACTION_VIEW lets the system pick an app to open it.
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringResolver.resolve(browserLaunchInfoItem.getUrlSource())));
						startActivity(intent);
					}

					@Override
					public void updateDrawState(@NonNull TextPaint ds) {
						ds.setUnderlineText(false);
						ds.setColor(ds.linkColor);
					}
			};
		}

		@Override
		public Object visit(final MyAccountInfoItem accountInfoItem) {
			return null;
		}

		@Override
		public Object visit(final ParentalControlsInfoItem item) {
			return null;
		}

		@Override
		public Object visit(final VersionNumberInfoItem item) {
			return null;
		}

	}


	
	/**
	 * Flips the selected flag and the matching icon, then rechecks the form because the tick box
	 * is one of the conditions in validateFields.
	 */
	private void check() {
		if (check.isSelected()) {
			check.setSelected(false);
			check.setImageDrawable(VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_check_normal, R.color.pacm_black_54));
		}
		else {
			check.setSelected(true);
			check.setImageDrawable(VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_check_selected, R.color.pacm_black_54));
		}

		preValidateFields();
	}

	/**
	 * Validates with errors shown; on success it stores every entry, sets the stay-logged-in flag
	 * and leaves through launchActivityHelper. If validation fails, nothing is stored and the
	 * screen stays.
	 */
	private void getStarted() {
		if (validateFields(true)) {
			userDataStore.setFirstName(fieldFirstName.getEntry());
			userDataStore.setLastName(fieldLastName.getEntry());
			userDataStore.setEmail(fieldEmailAddress.getEntry());
			userDataStore.setLoyaltyNumber(fieldLoyaltyNumber.getEntry());
			userDataStore.setStayLoggedInFlag(true);

			launchActivityHelper.goToStartActivity(this);
		}
	}
	
	/**
	 * Only recolours the Get Started text (secondary colour when valid, faded otherwise); the
	 * button stays clickable, and getStarted validates again on its own.
	 */
	void preValidateFields() {
		int textColor;
		if (validateFields(false)) {
			textColor = R.color.pacm_secondary;
		}
		else {
			textColor = R.color.pacm_black_26;
		}
		
		btnGetStarted.setTextColor(ContextCompat.getColor(this, textColor));
	}
	
	/**
	 * Checks every rule without stopping at the first failure, so when setErrorIfFails is true
	 * each failing field gets its error. The tick box is always required, while first and last
	 * name are required only when requireLoginFields is set. For example, with requireLoginFields
	 * off, empty text fields and a ticked box return true, and the same form with the box unticked
	 * returns false.
	 */
	private boolean validateFields(boolean setErrorIfFails) {
		boolean retVal = true;
		String firstName = fieldFirstName.getEntry();
		String lastName = fieldLastName.getEntry();
		String email = fieldEmailAddress.getEntry();
		fieldLoyaltyNumber.getEntry();
		
		// the email is only checked when errors are to be shown
		if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			// With errors shown, an empty email fails only when fields are required, and a
			// non-empty email that does not match the pattern always fails.
			if (setErrorIfFails) {
				if (TextUtils.isEmpty(email) && appConfiguration.requireLoginFields()){
					fieldEmailAddress.setError(getString(R.string.pacm_field_required));
					retVal = false;
				}else if (TextUtils.isEmpty(email)){
					// do nothing, email is optional and not filled in
				}else {
					fieldEmailAddress.setError(getString(R.string.pacm_invalid_email));
					retVal = false;
				}
			}
		}

		// This flag decides both whether the names are needed and whether an empty email counts as
		// a failure.
		if (appConfiguration.requireLoginFields()){
			if (TextUtils.isEmpty(firstName)) {
				retVal = false;
				if (setErrorIfFails) {
					fieldFirstName.setError(getString(R.string.pacm_field_required));
				}
			}
	
			if (TextUtils.isEmpty(lastName)) {
				retVal = false;
				if (setErrorIfFails) {
					fieldLastName.setError(getString(R.string.pacm_field_required));
				}
			}
		}
		
		// Without the tick the result is always false; when errors are shown, the unticked icon is
		// redrawn in the error colour.
		if (!check.isSelected()) {
			retVal = false;
			if (setErrorIfFails) {
				check.setImageDrawable(VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_check_normal, R.color.pacm_err_color));
			}
		}
		
		return retVal;
	}

	/**
	 * Callback for this screen's create and destroy; EMPTY is a ready-made implementation that
	 * does nothing.
	 */
	public interface View {
		View EMPTY = new View() {
			@Override
			public void onCreate(Activity activity) {

			}
			@Override
			public void onDestroy(Activity activity) {

			}
		};
		void onCreate(Activity activity);
		void onDestroy(Activity activity);
	}

	/**
	 * The injected fields below are package-visible so LoginActivity_MembersInjector can assign
	 * them directly.
	 */
	@Inject
	UserDataStore userDataStore;

	@Inject
	AnnouncementDelegateFactory announcementDelegateFactory;

	@Inject
	AppConfiguration appConfiguration;

	@Inject
	ConnectivityDelegateFactory connectivityDelegateFactory;

	@Inject
	StringResolver stringResolver;
}
