#!/usr/bin/env bash
# One command from a clean machine: installs Debian's aapt + framework resources if missing,
# then builds and runs the Robolectric tests with Maven.  Extra arguments go to Maven,
# e.g.  build/test.sh -Dtest=MainActivityTest
set -euo pipefail
cd "$(dirname "$0")/.."

FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
missing=()
command -v aapt >/dev/null 2>&1 || missing+=(aapt)
[ -f "$FRAMEWORK_RES" ] || missing+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || missing+=(unzip)
if [ ${#missing[@]} -gt 0 ]; then
  SUDO=
  [ "$(id -u)" -eq 0 ] || SUDO=sudo
  echo "test.sh: installing ${missing[*]}"
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq --no-install-recommends "${missing[@]}" >/dev/null
fi

# -B: no colours/prompts; -ntp: no download progress; not -q, so that Surefire's
# "Tests run: N, Failures: ..." summary stays in the output.
exec mvn -B -ntp test "$@"
