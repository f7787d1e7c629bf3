/*
 * Offers Google sign-in on the login screen and hands the resulting ID token to the shared login
 * view model. A click on the Google view builds a credential request and passes it to
 * loginByGoogle, which asks CredentialManager for a credential inside the host activity's
 * coroutine scope. A returned response goes to handleCredentialResponse, which extracts the ID
 * token and calls thirdLogin. A failed request instead shows a toast chosen from the current
 * Google Play services availability code.
 */
package com.md.playlet.feature.account.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.FragmentLoginThirdBinding
import com.md.playlet.feature.account.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginThirdFragment : Hilt_LoginThirdFragment<FragmentLoginThirdBinding, LoginViewModel>() {

    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels
     * shares this one instance, and it outlives this fragment.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Created on first use, which is the first Google click, so hostActivity is only read once the
     * fragment is attached.
     */
    private val credentialManager by lazy { CredentialManager.create(hostActivity) }

    override fun setupArguments() {

    }

    // Inflates the binding through its generated static inflate(LayoutInflater) method
    override fun createBinding(): ViewBinding =
        FragmentLoginThirdBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentLoginThirdBinding

    override val viewModel: LoginViewModel get() = loginViewModel

    override fun initView() = Unit

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewLoginGoogle.setOnClickListener {
            // Filtering by authorized accounts offers only Google accounts that have already
            // signed in to this app; when there are none, the request throws a
            // GetCredentialException and takes the error path.
            val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(true)
                .setServerClientId(Config.serverClientId)
                .build()

            val request: GetCredentialRequest = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()

            loginByGoogle(request)
        }
        binding.viewLoginSeal.setOnClickListener(FragmentClickListener(this, 0))
    }

    override fun onRetry() = Unit

    override fun onVisible() {
        // Runs each time the fragment becomes visible, closing any soft keyboard still open on the
        // host activity.
        KeyboardUtils.hideSoftInput(hostActivity)
    }

    fun loginByGoogle(request: GetCredentialRequest) {
        // getCredential suspends while the account picker is shown. The activity's scope cancels
        // it only when the activity is destroyed, not when this fragment is removed.
        hostActivity.lifecycleScope.launch {
            try {
                val result: GetCredentialResponse =
                    credentialManager.getCredential(
                        hostActivity,
                        request
                    )
                handleCredentialResponse(result)
            } catch (exception: GetCredentialException) {
                logDebug("GetCredentialException, msg: ${exception.message}")
                // The exception itself isn't inspected, so the message shown depends only on the
                // Play services state at this moment.
                val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                    AppGlobals.getApp()
                )
                val errorMsg =
                    GoogleApiAvailability.getInstance().getErrorString(code)
                logVerbose("Check google play service available, code: $code, message: $errorMsg")
                // Map the Play services availability code to a user-facing message
                when (code) {
                    // With services available, for example after the user dismisses the picker, no
                    // toast appears and the failure is only logged.
                    ConnectionResult.SUCCESS -> {}

                    ConnectionResult.SERVICE_MISSING,
                    ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
                    ConnectionResult.SERVICE_DISABLED,
                    ConnectionResult.RESOLUTION_REQUIRED,
                    ConnectionResult.SERVICE_INVALID,
                    ConnectionResult.SERVICE_MISSING_PERMISSION,
                    ConnectionResult.RESTRICTED_PROFILE,
                    ConnectionResult.RESOLUTION_ACTIVITY_NOT_FOUND,
                    ConnectionResult.API_DISABLED,
                    ConnectionResult.API_DISABLED_FOR_CONNECTION -> showToast(R.string.google_service_launch_error)

                    ConnectionResult.SIGN_IN_REQUIRED,
                    ConnectionResult.INVALID_ACCOUNT,
                    ConnectionResult.DEVELOPER_ERROR,
                    ConnectionResult.LICENSE_CHECK_FAILED,
                    ConnectionResult.CANCELED,
                    ConnectionResult.API_UNAVAILABLE,
                    ConnectionResult.SIGN_IN_FAILED,
                    -> showToast(R.string.google_service_auth_failed)

                    ConnectionResult.NETWORK_ERROR,
                    ConnectionResult.INTERNAL_ERROR,
                    ConnectionResult.TIMEOUT,
                    ConnectionResult.INTERRUPTED,
                    -> showToast(R.string.google_service_net_error)

                    ConnectionResult.SERVICE_UPDATING -> showToast(R.string.google_service_updating)

                    else -> showToast(R.string.google_service_unknow_error)

                }
            }
        }
    }

    fun handleCredentialResponse(result: GetCredentialResponse) {
        when (val credential: Credential = result.credential) {
            is CustomCredential -> {
                // Only a Google ID token credential is accepted; any other credential is logged
                // and dropped without telling the user.
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // createFrom reads the token from the credential's data bundle and throws
                        // GoogleIdTokenParsingException if it is malformed, in which case
                        // thirdLogin is never called.
                        val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
                        loginViewModel.thirdLogin(idToken)
                    } catch (e: GoogleIdTokenParsingException) {
                        logDebug("Received an invalid google id token response, msg: ${e.message}")
                    }
                } else {
                    logDebug("Unexpected type of credential")
                }
            }

            else -> {
                logDebug("Unexpected type of credential")
            }
        }
    }
}
