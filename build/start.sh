#!/usr/bin/env bash
# Starts the program: the manifest's launcher activity under Robolectric (the test StartTest).
# Prints what the home screen shows and saves a picture of it to target/home.png.
set -euo pipefail
cd "$(dirname "$0")/.."
exec bash build/test.sh -Dtest=StartTest -Dstart.png="$PWD/target/home.png" "$@"
