#!/usr/bin/env bash
# The start: runs the app in its host (Robolectric) for the given number of seconds (default 300),
# beside a local MQTT broker and the platform stand-in (http://127.0.0.1:8099).
set -euo pipefail
cd "$(dirname "$0")/.."
seconds=${1:-300}
if ! (exec 3<>/dev/tcp/127.0.0.1/1883) 2>/dev/null; then
    /usr/sbin/mosquitto -d
    sleep 1
fi
exec mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.seconds="$seconds" -Dtest.redirect=false -Dlog.arg=-Drobolectric.logging=stdout "${@:2}"
