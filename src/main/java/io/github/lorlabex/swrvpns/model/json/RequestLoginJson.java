package io.github.lorlabex.swrvpns.model.json;

/**
 * The credentials that MaiViewModel.logout sends: the same fields as a sign-in request.
 */
public class RequestLoginJson extends SendLoginRequest {
}
