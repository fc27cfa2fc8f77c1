package app.handlers

/** Default target of a CallbackAdapter built from its type alone. */
class HandlerState
