/*
 * Holds reusable Rx functions that turn errors, permission status, stored variations and email
 * validity into results or booleans.
 */
package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.common.rxjava2.PermissionSubject
import com.torvifen.mc.model.local.VariationDb
import com.torvifen.mc.model.mc.Permission
import com.torvifen.mc.model.mc.Permissions
import com.torvifen.mc.model.mc.Variation
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess

import io.reactivex.functions.Function

object PermissionVariationMapper {
    val ERROR = Function<Throwable, McResult<Any?>> { error -> error.toMcError() }

    /**
     * Denied entries are listed in a fixed order: plain denied with both flags false, then
     * deniedNever with both true, then requestable with true and false.
     */
    val PERMISSIONS = Function<PermissionSubject.StatusPermissions, McResult<Permissions>> { permissions ->
        val permissionsResult = Permissions(
            permissions.location,
            permissions.granted.map(Permission::Granted),
            permissions.denied.map { Permission.Denied(it, false, false) } +
                permissions.deniedNever.map { Permission.Denied(it, true, true) } +
                permissions.requestable.map { Permission.Denied(it, true, false) }
        )
        McResult(permissionsResult)
    }

    /**
     * Entries with a null variation are dropped and the largest remaining variation wins; an empty
     * or all-null list still succeeds with an empty Nullable.
     */
    val MAX_VARIATION = Function<List<VariationDb>, McResult<Nullable<Variation>>> { variations ->
        Nullable(
            variations
                .mapNotNull { variationDb -> variationDb.variation?.let { Variation(variationDb.type, it) } }
                .maxByOrNull { it.variation }
        ).toMcSuccess()
    }

    val EMAIL = Function<CharSequence, Boolean> { email -> email.isValidEmail() }
}
