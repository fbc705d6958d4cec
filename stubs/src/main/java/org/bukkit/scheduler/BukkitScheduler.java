// Server stand-in (stubs/), not Minecraft: runs the tasks on the server's ticks (20 a second); the console's wait advances them.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private static class Task {
        int id;
        Runnable run;
        long due, period;
    }

    private final List<Task> tasks = new ArrayList<Task>();
    private long currentTick;
    private int lastId;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { return add(task, delay, period); }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return add(task, delay, 0); }

    public long getCurrentTick() { return currentTick; }
    public void cancelAllTasks() { tasks.clear(); }

    /** One tick: every task that is due runs, and a repeating one is due again a period later. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<Task>(tasks)) {
            if (!tasks.contains(task) || task.due > currentTick) {
                continue;
            }
            if (task.period > 0) {
                task.due += task.period;
            } else {
                tasks.remove(task);
            }
            try {
                task.run.run();
            } catch (Throwable e) {
                Bukkit.getServer().log("Task #" + task.id + " generated an exception");
                e.printStackTrace(System.out);
            }
        }
    }

    private int add(Runnable run, long delay, long period) {
        Task task = new Task();
        task.id = ++lastId;
        task.run = run;
        task.due = currentTick + Math.max(1, delay);
        task.period = period;
        tasks.add(task);
        return task.id;
    }
}
