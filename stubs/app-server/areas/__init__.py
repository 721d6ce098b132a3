"""The app-server stand-in's area modules: each registers its endpoints on the core (server.py)."""
