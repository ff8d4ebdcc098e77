package org.melritix.player.config;

/**
 * Callback handed to the engine; the engine only holds it (DefaultCallback overrides nothing).
 */
public interface EngineCallback {
}
