// Stand-in for Minecraft's shader loader: post chains from the resources' post effects (full ids);
// a pass's program has the uniforms the pass lists.
package net.minecraft;

import com.google.gson.*;
import java.util.*;
import net.fabricmc.loader.launch.Launcher;

public class class_10151 {
    private final Map<class_2960, class_279> chains = new HashMap<>();

    /** Null where there is no such post effect. */
    public class_279 method_62941(class_2960 id, Set<class_2960> externalTargets) { return chains.computeIfAbsent(id, this::load); }

    private class_279 load(class_2960 id) {
        JsonObject effect = Launcher.json("assets/" + id.namespace() + "/post_effect/" + id.path() + ".json");
        if (effect == null) return null;
        List<class_283> passes = new ArrayList<>();
        for (JsonElement e : effect.getAsJsonArray("passes")) {
            JsonObject pass = e.getAsJsonObject();
            List<String> uniforms = new ArrayList<>(), inputs = new ArrayList<>();
            if (pass.has("uniforms")) pass.getAsJsonArray("uniforms").forEach(u -> uniforms.add(u.getAsJsonObject().get("name").getAsString()));
            pass.getAsJsonArray("inputs").forEach(i -> inputs.add(i.getAsJsonObject().get("target").getAsString()));
            passes.add(new class_283(pass.get("program").getAsString(), new class_5944(uniforms), inputs, pass.get("output").getAsString()));
        }
        return new class_279(List.copyOf(effect.getAsJsonObject("targets").keySet()), passes);
    }
}
